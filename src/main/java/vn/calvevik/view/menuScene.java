/*
 * Runs the main menu scene of an AndEngine game. createScene does one-time process setup behind
 * Share flags (ads, music, sound, data files), loads saved settings, draws the background, title
 * text and two main buttons, and starts a physics world. actionScene then drives the timed steps:
 * the first-run help dialog, the help dialog's lock countdown, and, once the title animation ends,
 * the icon row and every touch area. Other classes read the menu's state through static fields
 * such as manHinh, lockMenu, mBg and mSound. The back key only sets checkClose; onManagedUpdate
 * turns that code into a dialog removal on the Android UI thread.
 */
package vn.calvevik.view;

import renronix.adgs.action.SubGoldAds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import vn.calvevik.animation.aniMenuButton;
import vn.calvevik.animation.aniMenuIcon;
import vn.calvevik.animation.aniMenuText;
import vn.calvevik.control.MusicBackground;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.control.Sound;
import vn.calvevik.data.readDataKhuVuc;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
import vn.calvevik.process.FacebookLib;

public class menuScene extends BaseScene {
	/**
	 * khai bao bien
	 */
	public static int manHinh;
	public static aniMenuButton sprite_phieuluu, sprite_codien;
	public static Entity etDialog;
	public static Sound mSound;
	/**
	 * Replaced by createScene, so getInstance returns the scene that most recently ran
	 * createScene.
	 */
	private static menuScene INSTANCE = new menuScene();
	/**
	 * While true, releasing a menu button or icon does nothing; the back key clears it when it
	 * closes a dialog.
	 */
	public static boolean lockMenu;
	public static MusicBackground mBg;
	private Entity etButton;
	public static Bundle bundle = new Bundle();
	private int screenHeight;
	/**
	 * Start time for the first-launch help delay: set with currentTick at the end of createScene
	 * and compared in actionScene.
	 */
	long lastTick;
	long currentTick;
	private int screenWidth;
	/**
	 * True until actionScene builds the icon row, so the row is built only once.
	 */
	boolean batdau;// dau hieu bat dau ve icon , sau khi bat chu chay xong
	private aniMenuIcon sprite_facebook, sprite_thongtin, sprite_trogiup, sprite_caidat, sprite_gamekhac;
	private aniMenuText sprite_text; // Text
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Pending dialog close from the back key: 0 none, 1 settings, 2 help, 3 info, handled in
	 * onManagedUpdate.
	 */
	int checkClose;
	public static FacebookLib fb;
	private String storeLink = "http://store.example:8082/RankingOffline/LoadLinks?type=1&gamename=SWEETLINK&channel=NOKIA";

	// 480x 800
	/**
	 * Get Instance
	 */
	public static menuScene getInstance() {
		return INSTANCE;
	}

	@Override
	public void createScene() {
		// Statics are reset on every call, so re-entering the menu starts on the menu screen with
		// buttons unlocked and the icon row not yet built.
		INSTANCE = this;
		screenWidth = Share.width;
		screenHeight = Share.height;
		camera.setCenter(screenWidth / 2, screenHeight / 2);
		this.etButton = new Entity();
		this.etDialog = new Entity();
		batdau = true;
		lockMenu = false;
		menuScene.manHinh = Share.menu;
		checkClose = 0;

		// Ad setup touches Android views, so it is posted to the UI thread; init and the banner
		// run once per process, and the wrapper icon is shown on every entry.
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!Share.khoiTaoQC) {
					Share.khoiTaoQC = true;
					Log.e("", "khoi tao QC");
					resourcesManager.init();
					resourcesManager.ShowBanner();
					resourcesManager.callAdsGold();
					SubGoldAds.showWrapperIconGold(true);
				} else
					SubGoldAds.showWrapperIconGold(true);
			}
		});

		/*
		 * khoi tao am thanh
		 */
		if (!Share.khoiTaoSound) {
			Share.khoiTaoSound = true;
			mBg = new MusicBackground();
			mBg.loadMusic(activity);
			mBg.play();
			Share.checkOnpause = true;
			mSound = new Sound();
			mSound.loadSound(this.activity);
		}

		/*
		 * Load setting
		 */
		Share.save = new SavePreference(this.activity);
		Share.save.readAll();
		mBg.setVolume(Share.save.nhacNen);
		mSound.setSound(Share.save.hieuUng);

		Log.e("", "vat pham cac loai1: " + Share.save.soRefresh + " " + Share.save.soTime
				+ " " + Share.save.soBua);
		Share.save.saveMangSao(Share.save.mangSao);
		Share.save.readMangSao();
		// ve menu
		draw();

		registerUpdateHandler(new FPSLogger());
		// 30 fixed steps per second, zero gravity, bodies never sleep, 8 velocity and 1 position
		// iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		registerUpdateHandler(mPhysicsWorld);
		// Map and area data are read once per process; the flag is set after both readers are
		// built.
		if (!Share.checkReadData) {
			new readDataMap(this.activity);
			new readDataKhuVuc(this.activity);
			Share.checkReadData = true;
		}
		currentTick = System.currentTimeMillis();
		this.lastTick = this.currentTick;
		fb = new FacebookLib(resourcesManager.activity);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Back presses arrive on the engine thread but the dialog removals run on the UI thread. A
		// runnable may be posted each frame until one runs; the first resets checkClose to 0, and
		// later ones match no case.
		if (checkClose > 0) {
			resourcesManager.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					switch (checkClose) {
					case 1:
						checkClose = 0;
						caiDatDialog.removeCaiDat();
						break;
					case 2:
						checkClose = 0;
						helpDialog.removeHelp();
						break;
					case 3:
						checkClose = 0;
						ThongTinDialog.removeThongTin();
						break;
					}
				}
			});
		}
	}

	/**
	 * ve menu
	 */
	private void draw() {

		// ve anh nen
		attachChild(new Sprite(0, 0, resourcesManager.menu_bg_region, vbom) {
			// Turns on dithering before the background sprite draws, to smooth colour banding in
			// the image.
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});

		// ve text

		sprite_text = new aniMenuText(screenWidth / 2 - resourcesManager.menu_text.getWidth()
				/ 2, -(resourcesManager.menu_text.getHeight() / 2),
				resourcesManager.menu_text, vbom, etButton, screenHeight / 5);
		// Co dien
		sprite_codien = new aniMenuButton(screenWidth / 2
				- resourcesManager.menu_codien.getWidth() / 2, screenHeight / 2,
				resourcesManager.menu_codien, vbom, etButton) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean istouch = true;
				// istouch is always true, so a press scales to 1.2 and any move or release
				// restores 1.0; only a release while unlocked acts.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Log.e("", "co dien touch");
					this.setScale(1.2f);
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch) {
						this.setScale(1.0f);
					}
					break;

				case TouchEvent.ACTION_UP:
					if (istouch) {
						if (menuScene.lockMenu == false) {
							this.setScale(1.0f);
							mSound.ClickButton();
							// Switches to play with Share.coDien and 2, then hides the ad wrapper
							// icon on the UI thread.
							SceneManager.getInstance().createMenutoPlay(Share.coDien, 2);
							// ADS an wrapper
							resourcesManager.activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Log.e("", "xoa wraper");
									SubGoldAds.showWrapperIconGold(false);
								}
							});
						}
						break;
					}
				}
				return true;
			}
		};

		// Phieu luu
		sprite_phieuluu = new aniMenuButton(screenWidth / 2
				- resourcesManager.menu_phieuluu.getWidth() / 2, 20 + (sprite_codien.getY() + sprite_codien
				.getHeight()), resourcesManager.menu_phieuluu, vbom, etButton) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.2f);
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch) {
						this.setScale(1.0f);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						if (menuScene.lockMenu == false) {
							this.setScale(1.0f);
							mSound.ClickButton();

							// Only this release path reaches break; a locked release falls out of
							// the switch and still returns true.
							SceneManager.getInstance().createMap();
							break;
						}
					}
				}
				return true;
			}
		};

		// etButton is attached before etDialog, so dialog content draws above the buttons.
		this.attachChild(this.etButton);
		this.attachChild(this.etDialog);
	}

	/**
	 * Xu ly su kien back
	 */
	@Override
	public void onBackKeyPressed() {
		// On the main menu the music is stopped and released, then the process exits; on a dialog
		// screen the menu is unlocked and the matching close code is queued.
		if (menuScene.manHinh == Share.menu) {
			mBg.pause();
			mBg.release();
			System.exit(0);
		} else if (menuScene.manHinh == Share.thongTin) {
			menuScene.lockMenu = false;
			menuScene.manHinh = Share.menu;
			checkClose = 3;
		} else if (menuScene.manHinh == Share.caiDat) {
			menuScene.lockMenu = false;
			menuScene.manHinh = Share.menu;
			checkClose = 1;
		} else if (menuScene.manHinh == Share.troGiup) {
			menuScene.lockMenu = false;
			menuScene.manHinh = Share.menu;
			checkClose = 2;
		}
	}

	@Override
	public void onHomeKeyPressed() {
		Log.e("", "menu home press");
	}

	@Override
	public void actionScene() {
		// First-launch help: once more than 1500 ms have passed since createScene, the flag is
		// saved as true so the help opens automatically only once.
		if (!Share.save.lanDau) {
			currentTick = System.currentTimeMillis();
			if ((currentTick - lastTick) > 1500) {
				Share.save.lanDau = true;
				Share.save.saveLanDau(true);

				helpDialog.drawHelp();
			}
		}
		// dem nguoc lockTime cua helpDialog
		if (menuScene.manHinh == Share.troGiup && helpDialog.lockTime > 0) {
			helpDialog.T2 = System.currentTimeMillis();
			if (helpDialog.T2 - helpDialog.T1 > 100) {
				helpDialog.T1 = helpDialog.T2;
				helpDialog.lockTime--;
			}
		}
		// Builds the icon row once the title text reports it has finished, and only then registers
		// every touch area, so neither the main buttons nor the icons answer touches before that.
		if (batdau && sprite_text.ketthuc) {
			batdau = false;

			// Icons start just above the top edge and are chained left to right: x = 10, then each
			// next x is the previous x plus its width.
			sprite_thongtin = new aniMenuIcon(10, -resourcesManager.menu_thongtin.getHeight(),
					resourcesManager.menu_thongtin, vbom, etButton, -7) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.2f);
						break;
					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							if (menuScene.lockMenu == false) {
								this.setScale(1.0f);
								mSound.ClickButton();
								ThongTinDialog.drawThongTin();
								resourcesManager.activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The first icon opened this session initialises the
										// banner and sets the flag; later ones only show it again.
										if (!Share.khoiTaoBanner) {
											Share.khoiTaoBanner = true;
											resourcesManager.getInstance().gold.initBanner();
										} else {
											Log.e("", "show banner");
											resourcesManager.getInstance().gold.showBanner();
										}
									}
								});
								// break is reached only on an unlocked release; otherwise control
								// falls to the return below.
								break;
							}
						}
					}
					return true;
				}
			};

			sprite_trogiup = new aniMenuIcon(sprite_thongtin.getX() + sprite_thongtin.getWidth(),
					-resourcesManager.menu_trogiup.getHeight(), resourcesManager.menu_trogiup,
					vbom, etButton, -17) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.2f);
						break;
					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							if (menuScene.lockMenu == false) {
								this.setScale(1.0f);
								mSound.ClickButton();
								helpDialog.drawHelp();
								resourcesManager.activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (!Share.khoiTaoBanner) {
											Share.khoiTaoBanner = true;
											resourcesManager.getInstance().gold.initBanner();
										} else {
											Log.e("", "show banner");
											resourcesManager.getInstance().gold.showBanner();
										}
									}
								});
								break;
							}
						}
					}
					return true;
				}
			};

			sprite_caidat = new aniMenuIcon(sprite_trogiup.getX() + sprite_trogiup.getWidth(),
					-resourcesManager.menu_caidat.getHeight(), resourcesManager.menu_caidat,
					vbom, etButton, -20) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.2f);
						break;
					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							if (menuScene.lockMenu == false) {
								// Unlike the info and help icons, this one scales back after
								// drawing the dialog, and its break runs on any release.
								mSound.ClickButton();
								caiDatDialog.drawCaiDat();
								this.setScale(1.0f);
								resourcesManager.activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (!Share.khoiTaoBanner) {
											Share.khoiTaoBanner = true;
											resourcesManager.getInstance().gold.initBanner();
										} else {
											Log.e("", "show banner");
											resourcesManager.getInstance().gold.showBanner();
										}
									}
								});
							}
							break;
						}
					}
					return true;
				}
			};

			sprite_gamekhac = new aniMenuIcon(sprite_caidat.getX() + sprite_caidat.getWidth(),
					-resourcesManager.menu_gamekhac.getHeight(), resourcesManager.menu_gamekhac,
					vbom, etButton, -15) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.2f);
						break;
					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							if (menuScene.lockMenu == false) {
								this.setScale(1.0f);
								// Opens storeLink with a view intent from the UI thread; no click
								// sound plays here.
								resourcesManager.activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Intent i = new Intent(Intent.ACTION_VIEW);
										i.setData(Uri.parse(storeLink));
										Share.activity.startActivity(i);
									}
								});
							}
							break;
						}
					}
					return true;
				}
			};

			// Anchored 10 pixels from the right edge; its start height uses the info icon's
			// height, not its own.
			sprite_facebook = new aniMenuIcon(screenWidth
					- resourcesManager.menu_facebook.getWidth() - 10,
					-resourcesManager.menu_thongtin.getHeight(),
					resourcesManager.menu_facebook, vbom, etButton, -10) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.2f);
						break;
					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							if (menuScene.lockMenu == false) {
								this.setScale(1.0f);
								mSound.ClickButton();
								// Passes the shared static bundle to the fb helper each time.
								fb.startFB(bundle);
								break;
							}
						}
					}
					return true;
				}
			};

			this.registerTouchArea(sprite_thongtin);
			this.registerTouchArea(sprite_trogiup);
			this.registerTouchArea(sprite_caidat);

			this.registerTouchArea(sprite_gamekhac);

			this.registerTouchArea(sprite_facebook);
			this.registerTouchArea(sprite_codien);
			this.registerTouchArea(sprite_phieuluu);
		}

	}

	@Override
	public void onPause() {
		// Pausing stops the music and the engine; resume restarts only the engine, so the music
		// stays paused.
		mBg.pause();
		resourcesManager.engine.stop();
	}

	@Override
	public void onResume() {
		resourcesManager.engine.start();
	}
}
