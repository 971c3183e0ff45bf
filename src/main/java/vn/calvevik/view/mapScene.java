/*
 * Shows a level-select map for one of ten areas. It draws a background, the total star count as
 * digit tiles and, for each point loaded from readDataKhuVuc, a door sprite with its level number,
 * its earned stars and a marker on any level with zero stars, plus a row of ten page dots. A
 * horizontal drag clears everything with detachAll and calls Draw for the next or previous area,
 * and actionScene counts lockTime down so one drag cannot flip several pages. A tap on a door
 * opens that level through SceneManager. The door handlers and the scene listener share downX and
 * downY, and the sprite lists are filled by Draw, veSao and arrayIntToImg and emptied by
 * detachAll.
 */
package vn.calvevik.view;

import renronix.adgs.action.SubGoldAds;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

import vn.calvevik.control.SceneManager;
import vn.calvevik.data.readDataKhuVuc;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.Share;

public class mapScene extends BaseScene{
	Sprite bg_map, mang;
	private Entity etMap;
	Sprite avata;
	AnimatedSprite mang_tram,mang_chuc,mang_dv;
	ArrayList<AnimatedSprite> aniHangTram, aniHangChuc, aniHangDV, mangSao;
	ArrayList<Sprite> listMap, listKhuVuc;
	/**
	 * lockTime is the number of 100 ms ticks left during which drags are ignored, T1 is the time
	 * of the last tick, and isTouch marks that a drag's start point has been recorded.
	 */
	long T1,T2;int lockTime = 0;boolean isTouch;
	/**
	 * The Draw parameter shadows the map field, so inside Draw and its listeners map is the area
	 * being drawn, and the field keeps the value set in createScene.
	 */
	float downX, downY;int map;
	/**
	 * vt is a 1-based level number, so mangSao is read at vt - 1, and it advances once per door
	 * while Draw runs.
	 */
	public int vt;
	private int h, w;
	private PhysicsWorld mPhysicsWorld;

	@Override
	public void createScene() {
		// The ads call is posted to the activity's UI thread instead of running on the engine's
		// thread.
		resourcesManager.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SubGoldAds.showWrapperIconGold(false);
			}
		});

		w = Share.width;
		h = Share.height;
		// Centring the camera on half the screen size makes scene coordinates run from 0 to the
		// full width and height.
		camera.setCenter(w / 2, h / 2);
		etMap = new Entity();
		isTouch = false;
		listMap = new ArrayList<Sprite>();
		listKhuVuc = new ArrayList<Sprite>();
		aniHangDV = new ArrayList<AnimatedSprite>();
		aniHangChuc = new ArrayList<AnimatedSprite>();
		aniHangTram = new ArrayList<AnimatedSprite>();
		mangSao = new ArrayList<AnimatedSprite>();
		for (int i = 0; i < Share.save.mangSao.length; i++) {
			if (Share.save.mangSao[i]==0){
				for (int j = 0; j < Share.khuVuc.length; j++) {
					if (i>Share.khuVuc.length){
						map = j;
						break;
					}
				}
			}
		}
		map = 1;
		// The opening draw shows the first area, and other areas are reached only by dragging.
		Draw(map);
		registerUpdateHandler(new FPSLogger());
		// The arguments are 30 fixed steps per second, zero gravity, sleeping off, 8 velocity
		// iterations and 1 position iteration, and registering the world makes it step with the
		// scene.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		registerUpdateHandler(mPhysicsWorld);

	}

	@Override
	public void onBackKeyPressed() {
		// The back key returns to the menu through SceneManager.
		SceneManager.getInstance().createMenu();

	}

	@Override
	public void onHomeKeyPressed() {
		// The home key only pauses the shared menuScene.mBg and leaves the engine running.
		menuScene.mBg.pause(); 
	}

	@Override
	public void actionScene() {
		// Each call removes at most one tick, and only once 100 ms have passed since T1, so
		// lockTime 5 keeps drags blocked for about half a second.
		if (lockTime > 0) {
			T2 = System.currentTimeMillis();
			if (T2 - T1 > 100) {
				T1 = T2;
				lockTime--;
			}
		}
	}

	/**
	 * The background and the star counter icon go straight onto the scene, and everything else
	 * goes into etMap, which is attached last so it draws above the background.
	 */
	public void Draw(final int map) {
		bg_map = new Sprite(0, 0, getBgImg(map), vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is turned on just for the background to soften colour banding.
				pGLState.enableDither();
			}
		};
		attachChild(bg_map);

		mang = new Sprite(20, 20, resourcesManager.mang_region, vbom);
		attachChild(mang);
		// The total star count is placed to the right of the counter icon and 10 px above its top.
		intToImg(etMap, Share.save.tongSao, mang.getX() + mang.getWidth(), mang.getY() - 10);
		// Levels in area map start at khuVuc[map - 1]; if that is 11, the first door reads
		// mangSao[10].
		vt = Share.khuVuc[map - 1];
		for (int i = 0; i < readDataKhuVuc.listKV.get(map - 1).listPoint.size(); i++) {
			final float x = readDataKhuVuc.listKV.get(map - 1).listPoint.get(i).x;
			final float y = readDataKhuVuc.listKV.get(map - 1).listPoint.get(i).y;
			Log.e("", "x: " + x + "    y: " + y + " sao: " + Share.save.mangSao[vt - 1]);
			// getCuaImg picks the door texture from this level's star value, so negative values
			// get the other texture.
			listMap.add(new Sprite(x, y, getCuaImg(Share.save.mangSao[vt - 1]), vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					// istouch is always true here, so any MOVE resets the enlarged door to normal
					// scale.
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						// The down point is stored for KTClick, in the same fields the scene
						// listener uses for drags.
						downX = pSceneTouchEvent.getX();
						downY = pSceneTouchEvent.getY();
						this.setScale(1.2f);
						break;

					case TouchEvent.ACTION_MOVE:
						if (istouch) {
							this.setScale(1.0f);
						}
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							// KTClick rejects a release more than 5 px from the down point, so a
							// drag that ends on a door is not taken as a tap.
							if (KTClick(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
								this.setScale(1.0f);
								// The level number is khuVuc[map - 1] plus the door's position in
								// listMap; with 11 and the third door (index 2) it is 13, read at
								// mangSao[12], and only values of 0 or more open the level.
								if (Share.save.mangSao[Share.khuVuc[map - 1] + listMap.indexOf(this) - 1] >= 0) {
									Log.e("", "map level: " + map + "   " + listMap.indexOf(this) + "  "
											+ (Share.khuVuc[map - 1] + listMap.indexOf(this)));
									SceneManager.getInstance().createMenutoPlay(Share.phieuLuu,
											Share.khuVuc[map - 1] + listMap.indexOf(this));

								}
							}
						}
						break;
					}
					return true;
				}
			});
			veSao(vt - 1, x, y);
			// The marker is centred above the door whose level has zero stars, with its bottom
			// edge at the door's y.
			if (Share.save.mangSao[vt - 1] == 0) {
				avata = new Sprite(x - resourcesManager.avata.getWidth() / 2, y - resourcesManager.avata.getHeight(),
						resourcesManager.avata, resourcesManager.vbom);
				etMap.attachChild(avata);
			}
			vt++;
			etMap.attachChild(listMap.get(i));
			registerTouchArea(listMap.get(i));
			// The label is batDau + i, so numbering in the area runs on from batDau.
			arrayIntToImg(etMap, readDataKhuVuc.listKV.get(map - 1).batDau + i, x, y);
		}

		// Ten dots are spaced 15 px apart starting 75 px left of centre, and only the dot for this
		// area uses the lit texture; for area 3 that dot sits at w / 2 - 45.
		for (int i = 0; i < 10; i++) {
			if (i + 1 == map) {
				listKhuVuc.add(new Sprite(w / 2 - 75 + i * 15, h - 25, resourcesManager.menu_mapsang, vbom));
			} else {
				listKhuVuc.add(new Sprite(w / 2 - 75 + i * 15, h - 25, resourcesManager.menu_maptoi, vbom));
			}
			etMap.attachChild(listKhuVuc.get(listKhuVuc.size() - 1));
		}
		attachChild(etMap);
		// After a DOWN on a door, later MOVE and UP events keep going to that door even when the
		// finger leaves it.
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
				// Drags are honoured only after lockTime has reached 0.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE && lockTime <= 0) {
					// The first MOVE of a gesture records the start point, and UP clears isTouch
					// so the next gesture records a fresh one.
					if (isTouch != true) {

						isTouch = true;
						downX = pSceneTouchEvent.getX();
						downY = pSceneTouchEvent.getY();

					}
					// A drag of more than 20 px to the left goes to the next area up to 10, and
					// more than 20 px to the right goes back down to 1. Each Draw installs a new
					// listener whose map is that call's parameter, so the next flip counts from
					// the area just drawn.
					if (downX - pSceneTouchEvent.getX() > 20 && map < 10) {
						// The old sprites and lists must be cleared first, because Draw appends to
						// the same lists and listMap.indexOf depends on them starting empty.
						detachAll();
						lockTime = 5;
						// Resetting T1 starts the lockTime countdown now and not from an older
						// tick.
						T1 = T2 = System.currentTimeMillis();
						Draw(map + 1);

					} else if (downX - pSceneTouchEvent.getX() < -20 && map > 1) {
						detachAll();
						lockTime = 5;
						T1 = T2 = System.currentTimeMillis();
						Draw(map - 1);
					}

				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					isTouch = false;
				}

				return true;
			}
		});
	}

	/**
	 * The level parameter is a mangSao index. Three stars are drawn only for values above 0. Tile 0
	 * shows an earned star and tile 1 an empty one, so a value of 2 gives 0, 0, 1.
	 */
	public void veSao(int level, float x, float y) {
		if (Share.save.mangSao[level] > 0) {
			mangSao.add(new AnimatedSprite(x + resourcesManager.daqua.getWidth() / 2 - 30,
					y - 7 + resourcesManager.daqua.getHeight(), resourcesManager.sao_map, resourcesManager.vbom));
			mangSao.add(new AnimatedSprite(x + resourcesManager.daqua.getWidth() / 2 - 10,
					y - 2 + resourcesManager.daqua.getHeight(), resourcesManager.sao_map, resourcesManager.vbom));
			mangSao.add(new AnimatedSprite(x + resourcesManager.daqua.getWidth() / 2 + 10,
					y - 7 + resourcesManager.daqua.getHeight(), resourcesManager.sao_map, resourcesManager.vbom));
			// The three stars sit at -30, -10 and +10 px from the door's centre, with the middle
			// one 5 px lower.
			etMap.attachChild(mangSao.get(mangSao.size() - 1));
			etMap.attachChild(mangSao.get(mangSao.size() - 2));
			etMap.attachChild(mangSao.get(mangSao.size() - 3));
			if (Share.save.mangSao[level] == 3) {
				mangSao.get(mangSao.size() - 3).setCurrentTileIndex(0);
				mangSao.get(mangSao.size() - 2).setCurrentTileIndex(0);
				mangSao.get(mangSao.size() - 1).setCurrentTileIndex(0);
			} else if (Share.save.mangSao[level] == 2) {
				mangSao.get(mangSao.size() - 3).setCurrentTileIndex(0);
				mangSao.get(mangSao.size() - 2).setCurrentTileIndex(0);
				mangSao.get(mangSao.size() - 1).setCurrentTileIndex(1);

			} else if (Share.save.mangSao[level] == 1) {
				mangSao.get(mangSao.size() - 3).setCurrentTileIndex(0);
				mangSao.get(mangSao.size() - 2).setCurrentTileIndex(1);
				mangSao.get(mangSao.size() - 1).setCurrentTileIndex(1);
			}

		}
	}

	public ITextureRegion getBgImg(int i) {
		// Any value outside 1 to 10 returns null.
		return i == 1 ? resourcesManager.map1
				: i == 2 ? resourcesManager.map2
						: i == 3 ? resourcesManager.map3
								: i == 4 ? resourcesManager.map4
										: i == 5 ? resourcesManager.map5
												: i == 6 ? resourcesManager.map6
														: i == 7 ? resourcesManager.map7
																: i == 8
																		? resourcesManager.map8
																		: i == 9
																				? resourcesManager.map9
																				: i == 10
																						? resourcesManager.map10
																						: null;
	}

	public ITextureRegion getCuaImg(int sao) {
		// A negative star value gives chuaqua, and zero or more gives daqua, which is also the
		// test that lets a door open a level.
		return sao >= 0 ? resourcesManager.daqua : resourcesManager.chuaqua;
	}

	/**
	 * The number is split into digit tiles, so 123 gives 1, 2, 3. The start shifts from x + 7 to x
	 * + 14 to x + 20 as the digit count drops, so shorter numbers begin farther right. Each tile
	 * is kept in a list so detachAll can remove it.
	 */
	public void arrayIntToImg(Entity et, int so, float x, float y) {
		// Digits come from integer division, so 47 gives hangTram 0, hangChuc 4 and hangDV 7.
		int hangTram = so / 100;
		int hangChuc = (so % 100) / 10;
		int hangDV = so % 10;
		if (so >= 100) {
			aniHangTram.add(new AnimatedSprite(x + 7, y + 20, resourcesManager.socua_region, vbom));
			// Each tile starts at the right edge of the tile before it, so the digits sit edge to
			// edge.
			aniHangChuc.add(new AnimatedSprite(aniHangTram.get(aniHangTram.size() - 1).getX()
					+ aniHangTram.get(aniHangTram.size() - 1).getWidth(), y + 20, resourcesManager.socua_region, vbom));
			aniHangDV.add(new AnimatedSprite(aniHangChuc.get(aniHangChuc.size() - 1).getX()
					+ aniHangChuc.get(aniHangChuc.size() - 1).getWidth(), y + 20, resourcesManager.socua_region, vbom));

			aniHangTram.get(aniHangTram.size() - 1).setCurrentTileIndex(hangTram);
			aniHangChuc.get(aniHangChuc.size() - 1).setCurrentTileIndex(hangChuc);
			aniHangDV.get(aniHangDV.size() - 1).setCurrentTileIndex(hangDV);
			et.attachChild(aniHangTram.get(aniHangTram.size() - 1));
			et.attachChild(aniHangChuc.get(aniHangChuc.size() - 1));
			et.attachChild(aniHangDV.get(aniHangDV.size() - 1));
		} else if (so >= 10 && so < 100) {
			aniHangChuc.add(new AnimatedSprite(x + 14, y + 20, resourcesManager.socua_region, vbom));
			aniHangDV.add(new AnimatedSprite(aniHangChuc.get(aniHangChuc.size() - 1).getX()
					+ aniHangChuc.get(aniHangChuc.size() - 1).getWidth(), y + 20, resourcesManager.socua_region, vbom));
			aniHangChuc.get(aniHangChuc.size() - 1).setCurrentTileIndex(hangChuc);
			aniHangDV.get(aniHangDV.size() - 1).setCurrentTileIndex(hangDV);

			et.attachChild(aniHangChuc.get(aniHangChuc.size() - 1));
			et.attachChild(aniHangDV.get(aniHangDV.size() - 1));
		} else {
			aniHangDV.add(new AnimatedSprite(x + 20, y + 20, resourcesManager.socua_region, vbom));
			aniHangDV.get(aniHangDV.size() - 1).setCurrentTileIndex(hangDV);
			et.attachChild(aniHangDV.get(aniHangDV.size() - 1));
		}

	}

	/**
	 * Uses the same layout as arrayIntToImg but with somang_region tiles held in three single
	 * fields, so detachAll can remove only the tiles from the latest call.
	 */
	public void intToImg(Entity et, int so, float x, float y) {
		int hangTram = so / 100;
		int hangChuc = (so % 100) / 10;
		int hangDV = so % 10;
		if (so >= 100) {
			mang_tram = new AnimatedSprite(x + 7, y + 20, resourcesManager.somang_region, vbom);
			mang_chuc = new AnimatedSprite(mang_tram.getX() + mang_tram.getWidth(), y + 20,
					resourcesManager.somang_region, vbom);
			mang_dv = new AnimatedSprite(mang_chuc.getX() + mang_chuc.getWidth(), y + 20,
					resourcesManager.somang_region, vbom);
			mang_tram.setCurrentTileIndex(hangTram);
			mang_chuc.setCurrentTileIndex(hangChuc);
			mang_dv.setCurrentTileIndex(hangDV);
			et.attachChild(mang_tram);
			et.attachChild(mang_chuc);
			et.attachChild(mang_dv);
		} else if (so >= 10 && so < 100) {
			mang_chuc = new AnimatedSprite(x + 14, y + 20, resourcesManager.somang_region, vbom);
			mang_dv = new AnimatedSprite(mang_chuc.getX() + mang_chuc.getWidth(), y + 20,
					resourcesManager.somang_region, vbom);
			mang_chuc.setCurrentTileIndex(hangChuc);
			mang_dv.setCurrentTileIndex(hangDV);

			et.attachChild(mang_chuc);
			et.attachChild(mang_dv);
		} else {
			mang_dv = new AnimatedSprite(x + 20, y + 20, resourcesManager.somang_region, vbom);
			mang_dv.setCurrentTileIndex(hangDV);

			et.attachChild(mang_dv);
		}

	}

	public boolean KTClick(float x, float y) {
		boolean xCheck = false, yCheck = false;
		// Both bounds are strict: with downX 100, a release at 104 passes and one at 105 fails.
		if ((x - downX) > -5 && (x - downX) < 5) {
			xCheck = true;
		}
		if ((y - downY) > -5 && (y - downY) < 5) {
			yCheck = true;
		}
		return xCheck && yCheck;
	}

	public void detachAll() {

		// Touch areas are cleared first so removed doors stop receiving touches.
		this.clearTouchAreas();
		for (int i = 0; i < listMap.size(); i++) {
			etMap.detachChild(listMap.get(i));
		}
		for (int i = 0; i < listKhuVuc.size(); i++) {
			etMap.detachChild(listKhuVuc.get(i));
		}
		for (int i = 0; i < aniHangTram.size(); i++) {
			etMap.detachChild(aniHangTram.get(i));
		}
		for (int i = 0; i < aniHangChuc.size(); i++) {
			etMap.detachChild(aniHangChuc.get(i));
		}
		for (int i = 0; i < aniHangDV.size(); i++) {
			etMap.detachChild(aniHangDV.get(i));
		}
		for (int i = 0; i < mangSao.size(); i++) {
			etMap.detachChild(mangSao.get(i));
		}
		// The marker and counter tiles are kept in single fields rather than lists, so each is
		// detached one by one.
		etMap.detachChild(avata);
		etMap.detachChild(mang_tram);
		etMap.detachChild(mang_chuc);
		etMap.detachChild(mang_dv);
		this.detachChild(mang);
		this.detachChild(bg_map);
		this.detachChild(etMap);
		// Emptying the lists lets the next Draw index its doors from zero.
		listMap.clear();
		listKhuVuc.clear();
		aniHangDV.clear();
		aniHangChuc.clear();
		aniHangTram.clear();
		mangSao.clear();

	}

	@Override
	public void onPause() {
		// Stopping the engine halts scene updates, including the lockTime countdown, until
		// onResume starts it again.
		menuScene.mBg.pause();
		resourcesManager.engine.stop();
	    
	}

	@Override
	public void onResume() {
		// Only the engine is restarted here, and menuScene.mBg is left paused.
		resourcesManager.engine.start();
	
		
	}
}
