/*
 * Builds and updates the on-screen panel of the play scene: a vertical progress bar, three item
 * buttons with remaining-use counters, and, depending on Share.mode, either a score bar with
 * milestone stars and collection targets or a level number with a score box. drawScene must run
 * first, because every setter here writes tile indexes into sprites that drawScene creates and
 * keeps in static fields. Each number is drawn by choosing tiles of a shared digit texture, one
 * sprite per decimal place. The item buttons check shared flags, decrement the Share.save
 * counters, write them back, and start animations on playScene layers.
 */
package vn.calvevik.process;

import android.util.Log;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import vn.calvevik.animation.aniSaoBay;
import vn.calvevik.animation.ani_suDungVP;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

/**
 * All state is static, so there is one panel at a time and each drawScene call replaces the
 * sprites that the fields refer to.
 */
public class drawPlayScene {

	/**
	 * Progress bar pieces; drawScene sizes body_process to the background and places candy_process
	 * relative to body_process.
	 */
	public static Sprite bg_process, pause_sprite;
	public static Sprite body_process, border_process, candy_process,
			codien_cua;

	public static Sprite bg_item1, bg_item2, bg_item3;
	/**
	 * Badge sprites behind the three item counters; each uses a fixed tile, 0, 1 or 2, of the same
	 * texture.
	 */
	public static AnimatedSprite item_nenso1, item_nenso2, item_nenso3;
	public static AnimatedSprite text_refresh1, text_refresh2, text_time1,
			text_time2, text_bua1, text_bua2;
	public static AnimatedSprite diem_sao1, diem_sao2, diem_sao3,
			text_lev1, text_lev2;
	/**
	 * Digit sprites for the collection targets: a tens and a units place for the first and for the
	 * second slot.
	 */
	public static AnimatedSprite tt1_chuc, tt1_dv, tt2_chuc, tt2_dv;

	public static Sprite item1_tram, item1_chuc, item1_dv;
	public static Sprite sodiem_bg;

	public static AnimatedSprite textDiem_1, textDiem_2, textDiem_3,
			textDiem_4, textDiem_5;
	
	public static Sprite yeucau_bg, diem_bg, thuThap1, thuThap2, diem_dau, diem_giua,
			diem_cuoi;

	public static ITextureRegion texture1, texture2;
	/**
	 * Scratch digits shared by every number setter below; each call overwrites them, so they hold
	 * nothing between calls.
	 */
	public static int chuc, dv, tram, cnghin, nghin;

	// thu thap
	public static int soLuongThuThap = 0;
	/**
	 * Working values for setTextThuThap; that method resets both to 0 before it returns, so a
	 * value left from an earlier call is never reused.
	 */
	public static int tt1 = 0, tt2 = 0;
	/**
	 * Cleared at the start of drawScene and set by any of the three item buttons when an item is
	 * used; while it is true, none of the three buttons does anything. Within this file only
	 * drawScene clears it.
	 */
	public static boolean checkVP;
	
	
	/**
	 * Builds the whole panel, attaches it to playScene.etProcessBar and registers the item buttons
	 * as touch areas. It assumes that Share, Share.save and the ResourcesManager regions are
	 * already loaded.
	 */
	public static void drawScene() {

		// The score digits, milestone stars and collection icons are never built when the mode is
		// neither phieuLuu nor coDien.
		Log.e("", "bat dau draw scene: " + Share.ThuThap.size());
		// A new scene starts with no item in use, so the buttons are enabled again.
		checkVP = false;
		bg_process = new Sprite(10, 75,
				ResourcesManager.getInstance().process_bg,
				ResourcesManager.getInstance().vbom);
		// The body sits 3 px right and 5 px below the background's corner; its width is set to the
		// background width minus 6 at the end of this method, which leaves an even 3 px margin on
		// both sides.
		body_process = new Sprite(bg_process.getX() + 3, bg_process.getY() + 5,
				ResourcesManager.getInstance().process_body,
				ResourcesManager.getInstance().vbom);
		border_process = new Sprite(bg_process.getX(), bg_process.getY(),
				ResourcesManager.getInstance().process_border,
				ResourcesManager.getInstance().vbom);
		// This first y value is temporary; the last line of this method moves the candy so that it
		// is centred on the top edge of the body.
		candy_process = new Sprite(bg_process.getX() - 10,
				body_process.getY() + body_process.getHeight(),
				ResourcesManager.getInstance().process_keo,
				ResourcesManager.getInstance().vbom);
		// In this mode the panel has a segmented score bar, three milestone stars, a five-place
		// score readout and up to two collection targets.
		if (Share.mode == Share.phieuLuu) {
			diem_bg = new Sprite(10, 10, ResourcesManager.getInstance().diem_bg, ResourcesManager.getInstance().vbom);
			diem_dau = new Sprite(diem_bg.getX() + 4, diem_bg.getY(), ResourcesManager.getInstance().diem_dau, ResourcesManager.getInstance().vbom);
			diem_giua = new Sprite(diem_bg.getX() + diem_dau.getWidth(), diem_bg.getY(), 
					diem_bg.getWidth() - 13, 13, ResourcesManager.getInstance().diem_giua, ResourcesManager.getInstance().vbom);
			diem_cuoi = new Sprite(diem_bg.getX() + diem_bg.getWidth() - 6, diem_bg.getY(), ResourcesManager.getInstance().diem_cuoi, ResourcesManager.getInstance().vbom);
			// Each star's x is its milestone's share of the last milestone, scaled to the bar
			// width. For example, MocDiem1 = 1000, MocDiem3 = 4000 and a width of 320 give x = 80.
			diem_sao1 = new AnimatedSprite(
					Share.MocDiem1 * ResourcesManager.getInstance().diem_bg
							.getWidth() / Share.MocDiem3,
					diem_bg.getY() + 5, ResourcesManager.getInstance().diem_sao,
					ResourcesManager.getInstance().vbom);

			diem_sao2 = new AnimatedSprite(
					Share.MocDiem2 * ResourcesManager.getInstance().diem_bg
							.getWidth() / Share.MocDiem3,
					diem_bg.getY() + 5, ResourcesManager.getInstance().diem_sao,
					ResourcesManager.getInstance().vbom);

			// The third star marks MocDiem3, so it goes at the full bar width.
			diem_sao3 = new AnimatedSprite(diem_bg.getWidth(),
					diem_bg.getY() + 5, ResourcesManager.getInstance().diem_sao,
					ResourcesManager.getInstance().vbom);
			
			// Every star starts on tile 1; the three stars always share one texture and only the
			// tile differs.
			diem_sao1.setCurrentTileIndex(1);
			diem_sao2.setCurrentTileIndex(1);
			diem_sao3.setCurrentTileIndex(1);

			// Centred on the width of bg_diem_region.
			sodiem_bg = new Sprite(ResourcesManager.getInstance().bg_diem_region
					.getWidth()
					/ 2
					- ResourcesManager.getInstance().sodiem_bg.getWidth()
					/ 2, 25,
					ResourcesManager.getInstance().sodiem_bg,
					ResourcesManager.getInstance().vbom);
			// The five score places sit 17 px apart (offsets -34, -17, 0, 17, 34) around
			// sodiem_bg.getX()/2 + width/2, and each is centred vertically in sodiem_bg.
			textDiem_1 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 - 34 ,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2,
					ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_2 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 - 17,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2,
					ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_3 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2, sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2,
					ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_4 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 + 17,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2,
					ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			textDiem_5 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 + 34 ,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2,
					ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			// This starting pattern is the same one that setTextDiem(0) writes: only the middle
			// place shows a digit.
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(1);
			textDiem_4.setCurrentTileIndex(0);
			textDiem_5.setCurrentTileIndex(0);
			// Attached before the collection sprites so that the icons and digits are drawn over
			// it.
			yeucau_bg = new Sprite(sodiem_bg.getWidth() / 2 - 15, sodiem_bg.getY() + sodiem_bg.getHeight() - 2, ResourcesManager.getInstance().yeucau_bg, ResourcesManager.getInstance().vbom);
			playScene.etProcessBar.attachChild(yeucau_bg);
			// Must run before the checks below, because it sets soLuongThuThap, texture1 and
			// texture2.
			setHinhThuThap();
			
			// Row one shows a 37×37 icon with two digits to its right; row two, added only when
			// there are two slots, starts halfway down yeucau_bg.
			if(soLuongThuThap >= 1){
				Log.e("", "ve thu thap");
				thuThap1 = new Sprite(yeucau_bg.getX() + 12, yeucau_bg.getY() + 9, 37, 37, texture1, ResourcesManager.getInstance().vbom);
				playScene.etProcessBar.attachChild(thuThap1);
				// The tens place starts 4 px after the 37 px icon; the units place is 16 px
				// further right.
				tt1_chuc = new AnimatedSprite(thuThap1.getX() + 37 + 4, thuThap1.getY() + 7, ResourcesManager.getInstance().text_thuthap, ResourcesManager.getInstance().vbom);
				tt1_dv = new AnimatedSprite(tt1_chuc.getX() + 16, thuThap1.getY() + 7, ResourcesManager.getInstance().text_thuthap, ResourcesManager.getInstance().vbom);
				playScene.etProcessBar.attachChild(tt1_chuc);
				playScene.etProcessBar.attachChild(tt1_dv);
				
				// Placeholder tiles; when ThuThap has at most two entries, the setTextThuThap call
				// below overwrites them straight away.
				tt1_chuc.setCurrentTileIndex(5);
				tt1_dv.setCurrentTileIndex(5);
				
				// This second row exists only when setHinhThuThap found two slots.
				if(soLuongThuThap == 2){
					thuThap2 = new Sprite(yeucau_bg.getX() + 12, yeucau_bg.getY() + yeucau_bg.getHeight()/2 + 1, 37, 37, texture2,  ResourcesManager.getInstance().vbom);
					playScene.etProcessBar.attachChild(thuThap2);
					tt2_chuc = new AnimatedSprite(thuThap2.getX() + 37 + 4, thuThap2.getY() + 7, ResourcesManager.getInstance().text_thuthap, ResourcesManager.getInstance().vbom);
					tt2_dv = new AnimatedSprite(tt2_chuc.getX() + 16, thuThap2.getY() + 7, ResourcesManager.getInstance().text_thuthap, ResourcesManager.getInstance().vbom);
					playScene.etProcessBar.attachChild(tt2_chuc);
					playScene.etProcessBar.attachChild(tt2_dv);
					
					tt2_chuc.setCurrentTileIndex(5);
					tt2_dv.setCurrentTileIndex(5);
					
				}
				
				// Passes the y field of each ThuThap entry as its count. Missing entries are
				// passed as 0, and setTextThuThap's routing then decides which slot shows soBuom
				// or PhaNen.
				if(Share.ThuThap.size() ==2)
					setTextThuThap(Share.ThuThap.get(0).y, Share.ThuThap.get(1).y, Share.soBuom, Share.PhaNen);
				else if(Share.ThuThap.size() == 1)
					setTextThuThap(Share.ThuThap.get(0).y, 0, Share.soBuom, Share.PhaNen);
				else if(Share.ThuThap.size() == 0)
					setTextThuThap(0, 0, Share.soBuom, Share.PhaNen);
				
			}
			
			
			// Attached after yeucau_bg and the collection sprites, then in order: bar background,
			// its two end caps and the stretched middle, the stars, and finally the score box with
			// its digits on top.
			playScene.etProcessBar.attachChild(diem_bg);
			playScene.etProcessBar.attachChild(diem_dau);
			playScene.etProcessBar.attachChild(diem_giua);
			playScene.etProcessBar.attachChild(diem_cuoi);
			playScene.etProcessBar.attachChild(diem_sao1);
			playScene.etProcessBar.attachChild(diem_sao2);
			playScene.etProcessBar.attachChild(diem_sao3);
			playScene.etProcessBar.attachChild(sodiem_bg);
			playScene.etProcessBar.attachChild(textDiem_1);
			playScene.etProcessBar.attachChild(textDiem_2);
			playScene.etProcessBar.attachChild(textDiem_3);
			playScene.etProcessBar.attachChild(textDiem_4);
			playScene.etProcessBar.attachChild(textDiem_5);

		} else if (Share.mode == Share.coDien) {

			// This mode shows no stars or collection targets; it shows a level label with two
			// digits and a score box placed just right of the progress bar.
			codien_cua = new Sprite(10, 10,
					ResourcesManager.getInstance().codien_cua,
					ResourcesManager.getInstance().vbom);
			text_lev1 = new AnimatedSprite(codien_cua.getX()
					+ codien_cua.getWidth() - 5, 10, ResourcesManager
					.getInstance().text_level, ResourcesManager.getInstance().vbom);
			text_lev2 = new AnimatedSprite(text_lev1.getX() + text_lev1.getWidth() - 3,
					10, ResourcesManager.getInstance().text_level,
					ResourcesManager.getInstance().vbom);

			// The score places use offsets -30, -13, 4, 21 and 38, and sit 32 px lower than the
			// centred position.
			sodiem_bg = new Sprite(bg_process.getX() + bg_process.getWidth(),
					50, ResourcesManager.getInstance().bg_diem_codien,
					ResourcesManager.getInstance().vbom);
			textDiem_1 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 - 30 ,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2
							+ 32, 
							ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_2 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 - 13,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2
							+ 32, 
							ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_3 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 + 4, sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2
							+ 32, 
							ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			
			textDiem_4 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 + 21,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2
							+ 32, 
							ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);
			textDiem_5 = new AnimatedSprite(sodiem_bg.getX() / 2
					+ sodiem_bg.getWidth()/2 + 38 ,
					sodiem_bg.getY()
							+ (sodiem_bg.getHeight() - ResourcesManager
									.getInstance().text_diem.getHeight()) / 2
							+ 32, 
							ResourcesManager.getInstance().text_diem,
					ResourcesManager.getInstance().vbom);

			playScene.etProcessBar.attachChild(codien_cua);
			playScene.etProcessBar.attachChild(text_lev1);
			playScene.etProcessBar.attachChild(text_lev2);
			playScene.etProcessBar.attachChild(sodiem_bg);
			playScene.etProcessBar.attachChild(textDiem_1);
			playScene.etProcessBar.attachChild(textDiem_2);
			playScene.etProcessBar.attachChild(textDiem_3);
			playScene.etProcessBar.attachChild(textDiem_4);
			playScene.etProcessBar.attachChild(textDiem_5);

			// Called only after text_lev1 and text_lev2 exist; setTextLevel writes into them and
			// they are built only in this branch.
			setTextLevel(Share.level);
			

			// Shows the same single middle digit that setTextDiem(0) gives.
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(1);
			textDiem_4.setCurrentTileIndex(0);
			textDiem_5.setCurrentTileIndex(0);

		}
		// The three item buttons are stacked 10 px apart, starting 10 px right of the bar and 110
		// px below its top.
		bg_item1 = new Sprite(bg_process.getX() + bg_process.getWidth() + 10,
				bg_process.getY() + 110,
				ResourcesManager.getInstance().item_doilai,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// While a dialog is open, touches are swallowed: the method still returns true but
				// does nothing, not even the press scale.
				if(!playScene.lockDialog){
					boolean istouch = true;
					// Scaling up on down and back on up gives press feedback; the item is used
					// only on ACTION_UP.
					switch (pSceneTouchEvent.getAction()) {
					
					case  TouchEvent.ACTION_DOWN:
						setScale(1.2f);
						break;
					case TouchEvent.ACTION_UP:
						if(istouch){
							setScale(1f);
							// Use needs a stored count above zero, no item already in use
							// (checkVP) and no bonus running (playScene.checkBonus).
							if (Share.save.soRefresh > 0) {
								Log.e("", "check VP: " + checkVP);
								if (!checkVP) {
									if (!playScene.checkBonus) {
										checkVP = true;
										sinhSaoBam(bg_item1.getX()+bg_item1.getWidth()/4, bg_item1.getY()+bg_item1.getHeight()/4);
										// Counter order: first decrement soRefresh, then show it,
										// then save it and read it back, so the display and the
										// stored value match after the touch.
										KhoiTao.KhoiTaoLai();
										Share.save.soRefresh--;
										setTextRefresh(Share.save.soRefresh);
										Share.save.saveRefresh(Share.save.soRefresh);
										Share.save.readRefresh();
										Log.e("", "new refresh");
										// The animation is posted to the Android UI thread with
										// runOnUiThread and is not built inside this touch
										// callback.
										ResourcesManager.activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												new ani_suDungVP(Share.width/2 - ResourcesManager.getInstance().hu_dao.getWidth()/2 + 70, Share.height/2 - ResourcesManager.getInstance().hu_dao.getHeight()/2 + 15, ResourcesManager.getInstance().hu_dao.getWidth()-50, ResourcesManager.getInstance().hu_dao.getHeight()-50, ResourcesManager.getInstance().hu_dao, ResourcesManager.getInstance().vbom, playScene.etCombo);

											}
										});
									}
								}
							}
						}
					default:
						break;
					}
				}
				return true;
			}
		};
		
		// The time button has two rules: it takes 30 when Share.totalTime is positive, or
		// otherwise 5 when Share.soLuot is positive. Either way it needs playTime to be at least
		// that amount.
		bg_item2 = new Sprite(bg_item1.getX(), bg_item1.getY()
				+ bg_item1.getHeight() + 10,
				ResourcesManager.getInstance().item_time,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if(!playScene.lockDialog){
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					
					case  TouchEvent.ACTION_DOWN:
						setScale(1.2f);
						break;
					case TouchEvent.ACTION_UP:
						if(istouch){
							setScale(1f);
							Log.e("", "check VP: " + checkVP);
							if (Share.save.soTime > 0) {
								// The stars are spawned once soTime is positive, before the time
								// and flag checks, so they appear even on a touch that uses
								// nothing.
								sinhSaoBam(bg_item2.getX()+bg_item2.getWidth()/4, bg_item2.getY()+bg_item2.getHeight()/4);
								// For example, with totalTime > 0 and playTime 42, playTime
								// becomes 12. With playTime 20, this branch is skipped, and the
								// next one applies only if soLuot > 0 and playTime ≥ 5.
								if (Share.totalTime > 0 && Share.playTime >= 30) {
									if (!checkVP) {
										if (!playScene.checkBonus) {
											checkVP = true;
											
											Share.playTime = Share.playTime - 30;
											Share.save.soTime--;
											setTextTime(Share.save.soTime);
											Share.save.saveTime(Share.save.soTime);
											Share.save.readTime();
											// This branch builds the animation directly in the
											// touch callback; the 5-unit branch posts its
											// animation with runOnUiThread.
											new ani_suDungVP(Share.width/2 - ResourcesManager.getInstance().hu_dao.getWidth()/2 + 50, Share.height/2 - ResourcesManager.getInstance().hu_dao.getHeight()/2 + 15, ResourcesManager.getInstance().hu_dao.getWidth()-50, ResourcesManager.getInstance().hu_dao.getHeight()-50, ResourcesManager.getInstance().hu_tg, ResourcesManager.getInstance().vbom, playScene.etCombo);
										}
									}
								} else if (Share.soLuot > 0 && Share.playTime >= 5) {
									// Same guards as above: no item in use and no bonus running.
									if (!checkVP) {
										if (!playScene.checkBonus) {
											checkVP = true;
											
											// Takes 5 from playTime; for example, 8 becomes 3.
											Share.playTime = Share.playTime - 5;
											Share.save.soTime--;
											setTextTime(Share.save.soTime);
											Share.save.saveTime(Share.save.soTime);
											Share.save.readTime();
											
											ResourcesManager.activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Log.e("", "new time");
													new ani_suDungVP(Share.width/2 - ResourcesManager.getInstance().hu_dao.getWidth()/2 + 70, Share.height/2 - ResourcesManager.getInstance().hu_dao.getHeight()/2 + 15, ResourcesManager.getInstance().hu_dao.getWidth()-50, ResourcesManager.getInstance().hu_dao.getHeight()-50, ResourcesManager.getInstance().hu_tg, ResourcesManager.getInstance().vbom, playScene.etCombo);

												}
											});
										}
									}
								}

							}
						}
					default:
						break;
				}
				}
				
				return true;
			}
		};
		// The bua button also requires playScene.vpBua to be 0 or less, so it cannot be used again
		// while an earlier use is still counting down.
		bg_item3 = new Sprite(bg_item2.getX(), bg_item2.getY()
				+ bg_item2.getHeight() + 10,
				ResourcesManager.getInstance().item_bua,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if(!playScene.lockDialog){
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					
					case  TouchEvent.ACTION_DOWN:
						setScale(1.2f);
						break;
					case TouchEvent.ACTION_UP:
						if(istouch){
							setScale(1f);
							// The counter is decremented before the display and the saved value
							// are updated, the same order used by the other buttons.
							if (Share.save.soBua > 0 && playScene.vpBua <= 0) {
								Log.e("", "check VP: " + checkVP);
								if (!checkVP) {
									if (!playScene.checkBonus) {
										checkVP = true;
										sinhSaoBam(bg_item3.getX()+bg_item3.getWidth()/4, bg_item3.getY()+bg_item3.getHeight()/4);
										// Sets the playScene flags together: it locks input, gives
										// vpBua 3, and turns on the bonus and bua states.
										playScene.lockAll = true;
										playScene.vpBua = 3;
										playScene.bonus = true;
										playScene.batDauBonus = true;
										playScene.checkBua = true;

										Share.save.soBua--;
										// Copies the two playScene.nhac coordinates into x1/y1 and
										// x2/y2.
										playScene.x1 = playScene.nhacX1;
										playScene.y1 = playScene.nhacY1;

										playScene.x2 = playScene.nhacX2;
										playScene.y2 = playScene.nhacY2;

										setTextBua(Share.save.soBua);
										Share.save.saveBua(Share.save.soBua);
										Share.save.readBua();
										ResourcesManager.activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Log.e("", "new bua");
												new ani_suDungVP(Share.width/2 - ResourcesManager.getInstance().hu_dao.getWidth()/2 + 70, Share.height/2 - ResourcesManager.getInstance().hu_dao.getHeight()/2 + 15, ResourcesManager.getInstance().hu_dao.getWidth()-50, ResourcesManager.getInstance().hu_dao.getHeight()-50, ResourcesManager.getInstance().hu_bua, ResourcesManager.getInstance().vbom, playScene.etCombo);

											}
										});
									}
								}
							}
						}
					default:
						break;
				}
				}
				
				return true;
			}
		};
		// Each badge is placed at the button's centre plus (15, 10), and its two digits start 3 px
		// and 5 px inside the badge.
		item_nenso1 = new AnimatedSprite(bg_item1.getX()
				+ bg_item1.getWidth() / 2 + 15,
				bg_item1.getY() + bg_item1.getHeight() / 2 + 10,
				ResourcesManager.getInstance().item_nenso,
				ResourcesManager.getInstance().vbom);
		item_nenso1.setCurrentTileIndex(0);

		// The tens place comes first and the units place sits one sprite width to its right.
		text_refresh1 = new AnimatedSprite(item_nenso1.getX() + 3,
				item_nenso1.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);
		text_refresh2 = new AnimatedSprite(text_refresh1.getX()
				+ text_refresh1.getWidth(), item_nenso1.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);

		// The counters are filled as soon as their sprites exist; for example, soRefresh 7 gives a
		// blank tens place and the tile for 7.
		setTextRefresh(Share.save.soRefresh);
		item_nenso2 = new AnimatedSprite(bg_item2.getX()
				+ bg_item2.getWidth() / 2 + 15,
				bg_item2.getY() + bg_item2.getHeight() / 2 + 10,
				ResourcesManager.getInstance().item_nenso,
				ResourcesManager.getInstance().vbom);
		item_nenso2.setCurrentTileIndex(1);

		text_time1 = new AnimatedSprite(item_nenso2.getX() + 3,
				item_nenso2.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);
		text_time2 = new AnimatedSprite(text_time1.getX()
				+ text_time1.getWidth(), item_nenso2.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);
		setTextTime(Share.save.soTime);
		item_nenso3 = new AnimatedSprite(bg_item3.getX()
				+ bg_item3.getWidth() / 2 + 15,
				bg_item3.getY() + bg_item3.getHeight() / 2 + 10,
				ResourcesManager.getInstance().item_nenso,
				ResourcesManager.getInstance().vbom);
		item_nenso3.setCurrentTileIndex(2);

		text_bua1 = new AnimatedSprite(item_nenso3.getX() + 3,
				item_nenso3.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);
		text_bua2 = new AnimatedSprite(text_bua1.getX() + text_bua1.getWidth(),
				item_nenso3.getY() + 5,
				ResourcesManager.getInstance().text_thuthap,
				ResourcesManager.getInstance().vbom);
		setTextBua(Share.save.soBua);
		// Attached first so that the lot lines, body, border and candy attached after it are drawn
		// on top.
		playScene.etProcessBar.attachChild(bg_process);
		Log.e("", "so gach: "
				+ (bg_process.getHeight() / (Share.soLuot - 2) - 1));
		// vach chia luot o che do phieu luu
		if (Share.mode == Share.phieuLuu && Share.soLuot > 0) {
			// Draws soLuot - 1 lines that split the bar into soLuot equal parts. For example,
			// soLuot 4 and a height of 400 give lines at 100, 200 and 300 px below the top. With
			// soLuot 1, no line is drawn.
			for (int i = 1; i < Share.soLuot; i++) {
				playScene.etProcessBar.attachChild(new Sprite(bg_process
						.getX(), bg_process.getY() + i * bg_process.getHeight()
						/ Share.soLuot,
						ResourcesManager.getInstance().process_line,
						ResourcesManager.getInstance().vbom));
			}
		}
		// The body, border and candy are attached after the lot lines so that they cover them.
		playScene.etProcessBar.attachChild(body_process);
		playScene.etProcessBar.attachChild(border_process);
		playScene.etProcessBar.attachChild(candy_process);

		playScene.etProcessBar.attachChild(bg_item1);
		playScene.etProcessBar.attachChild(bg_item2);
		playScene.etProcessBar.attachChild(bg_item3);

		playScene.etProcessBar.attachChild(item_nenso1);
		playScene.etProcessBar.attachChild(item_nenso2);
		playScene.etProcessBar.attachChild(item_nenso3);

		playScene.etProcessBar.attachChild(text_refresh1);
		playScene.etProcessBar.attachChild(text_refresh2);
		playScene.etProcessBar.attachChild(text_time1);
		playScene.etProcessBar.attachChild(text_time2);
		playScene.etProcessBar.attachChild(text_bua1);
		playScene.etProcessBar.attachChild(text_bua2);

		// Without registering the touch areas, the onAreaTouched overrides above would not receive
		// touches.
		playScene.getInstance().registerTouchArea(bg_item1);
		playScene.getInstance().registerTouchArea(bg_item2);
		playScene.getInstance().registerTouchArea(bg_item3);

		// Done after everything is attached, this fixes the body width to the background width
		// minus 6 and centres the candy on the body's top edge.
		body_process.setWidth(bg_process.getWidth() - 6);
		candy_process.setPosition(candy_process.getX(), body_process.getY()
				- candy_process.getHeight() / 2);
		
	}
	/**
	 * Picks the icons and the number of collection slots, 0 to 2, from ThuThap, soBuom and PhaNen.
	 * Items always come first, then soBuom, then PhaNen. soLuongThuThap is assigned in every
	 * branch, while texture1 and texture2 keep their old regions when a slot goes unused.
	 */
	public static void setHinhThuThap(){
		if(Share.ThuThap.size() == 2){
			soLuongThuThap = 2;
			// The x field of each entry is a 1-based index into itemsPokemon: x = 1 picks element
			// 0.
			texture1 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap.get(0).x - 1];
			texture2 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap.get(1).x - 1];
		}else if(Share.ThuThap.size() == 1){
			soLuongThuThap = 1;
			texture1 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap.get(0).x - 1];
			// With one item, the second slot goes to soBuom if it is positive, otherwise to PhaNen
			// if that is positive; if both are 0 or less, there is only one slot.
			if(Share.soBuom > 0){
				soLuongThuThap = 2;
				texture2 = ResourcesManager.getInstance().buom_o;
			}else if(Share.PhaNen > 0){
				soLuongThuThap = 2;
				texture2 = ResourcesManager.getInstance().nen2;
			}
		}else {
			// Any ThuThap size other than 1 or 2 reaches this branch: both positive gives two
			// slots, one positive gives one slot, and neither gives 0.
			if(Share.PhaNen > 0 && Share.soBuom > 0){
				soLuongThuThap = 2;
				texture1 = ResourcesManager.getInstance().buom_o;
				texture2 = ResourcesManager.getInstance().nen2;
			}else if(Share.PhaNen > 0 && Share.soBuom <= 0){
				soLuongThuThap = 1;
				texture1 = ResourcesManager.getInstance().nen2;
			}else if(Share.PhaNen <= 0 && Share.soBuom > 0){
				soLuongThuThap = 1;
				texture1 = ResourcesManager.getInstance().buom_o;
			}else
				soLuongThuThap = 0;
		}
		Log.e("", "size thu thap: " + Share.ThuThap.size() + "  " + soLuongThuThap );
	}
	
	/**
	 * Fills slot counts in the same order as setHinhThuThap: the items first, then the butterfly,
	 * then the nen count. Nothing changes on screen unless soLuongThuThap is positive, since the
	 * digit sprites exist only then.
	 */
	public static void setTextThuThap(int ttitem1, int ttitem2, int ttbuom, int ttnen){
		// The parameters give the counts, but slot routing reads Share.ThuThap, Share.soBuom and
		// Share.PhaNen, so it matches the icons chosen by setHinhThuThap.
		Log.e("", "textttttttt: " + ttitem1 + " " + ttitem2 + " " + ttbuom + " " + ttnen);
		if(Share.ThuThap.size() >= 1){
			tt1 = ttitem1;
			Log.e("", "texxxxx 1: " + tt1 + " " + tt2);
		}
		
		if(Share.ThuThap.size() >= 2){
			tt2 = ttitem2;
			Log.e("", "texxxxx 2: " + tt1 + " " + tt2);
		}
		
		// With no items, an active butterfly and nen take both slots.
		if(Share.ThuThap.size() == 0 && Share.soBuom > 0 && Share.PhaNen > 0){
			tt1 = ttbuom;
			tt2 = ttnen;
			Log.e("", "text 3.5: " + tt1 + " " + tt2);
		}else if(Share.ThuThap.size() < 2){
			if(Share.soBuom > 0){
				if(ttbuom >= 0 && Share.ThuThap.size() == 1){
					tt2 = ttbuom;
					Log.e("", "texxxxx 4: " + tt1 + " " + tt2);
				}
				else{
					tt1 = ttbuom;
					Log.e("", "texxxxx 5: " + tt1 + " " + tt2);
				}
			}
			
			else if(Share.PhaNen > 0){
				if(ttnen >= 0 && Share.ThuThap.size() == 1){
					tt2 = ttnen;
					Log.e("", "texxxxx 6: " + tt1 + " " + tt2);
				}
				else{
					tt1 = ttnen;
					Log.e("", "texxxxx 7: " + tt1 + " " + tt2);
				}
			}
		}
		
		
		// A count of 7 gives a blank tens place and units tile 8; 12 gives tiles 2 and 3. A
		// negative tt1 sets only the units tile to 1 and leaves the tens tile as it was. A
		// negative tt2 changes neither of its sprites.
		if(soLuongThuThap > 0){
			if(tt1 >= 0){
				dv = tt1% 10;
				chuc = tt1/10;
				if(dv == 0)tt1_dv.setCurrentTileIndex(1);else tt1_dv.setCurrentTileIndex(dv+1);
				if(chuc == 0)tt1_chuc.setCurrentTileIndex(0);else tt1_chuc.setCurrentTileIndex(chuc+1);
			}else tt1_dv.setCurrentTileIndex(1);
			
			if(soLuongThuThap == 2){
				if(tt2 >= 0){
					dv = tt2% 10;
					chuc = tt2/10;
					if(dv == 0)tt2_dv.setCurrentTileIndex(1);else tt2_dv.setCurrentTileIndex(dv+1);
					if(chuc == 0)tt2_chuc.setCurrentTileIndex(0);else tt2_chuc.setCurrentTileIndex(chuc+1);
				}
			}
		}
			
		// Resetting the scratch values means a slot that is not set on the next call starts from
		// 0, not from this call's count.
		tt1 = 0;
		tt2 = 0;
		
	}

	/**
	 * Two places for levels 0 to 99: 7 gives a blank tens place and tile 8; 12 gives tiles 2 and
	 * 3. Only valid after drawScene has run in coDien mode.
	 */
	public static void setTextLevel(int lv) {
		chuc = lv / 10;
		dv = lv % 10;
		Log.e("", "--------------" + lv + " : " + chuc + " " + dv);
		if (chuc == 0)
			text_lev1.setCurrentTileIndex(0);
		else
			text_lev1.setCurrentTileIndex(chuc + 1);

		text_lev2.setCurrentTileIndex(dv + 1);

	}

	/**
	 * Uses the same two-place rule as setTextLevel; for example, 0 shows a blank and tile 1, and
	 * 10 shows tiles 2 and 1.
	 */
	public static void setTextRefresh(int so) {
		chuc = so / 10;
		dv = so % 10;
		if (chuc == 0)
			text_refresh1.setCurrentTileIndex(0);
		else
			text_refresh1.setCurrentTileIndex(chuc + 1);

		text_refresh2.setCurrentTileIndex(dv + 1);

	}

	/**
	 * Same two-place rule, applied to the time counter sprites.
	 */
	public static void setTextTime(int so) {
		chuc = so / 10;
		dv = so % 10;
		if (chuc == 0)
			text_time1.setCurrentTileIndex(0);
		else
			text_time1.setCurrentTileIndex(chuc + 1);

		text_time2.setCurrentTileIndex(dv + 1);

	}

	/**
	 * Same two-place rule, applied to the bua counter sprites.
	 */
	public static void setTextBua(int so) {
		chuc = so / 10;
		dv = so % 10;
		if (chuc == 0)
			text_bua1.setCurrentTileIndex(0);
		else
			text_bua1.setCurrentTileIndex(chuc + 1);

		text_bua2.setCurrentTileIndex(dv + 1);

	}


	// o 0 de trong, o n+1 la chu so n
	public static void setTextDiem(int diem){
		Log.e("", "bat dau set text diem: " + diem);
		// Zero gives the same single middle digit that drawScene sets up.
		if(diem == 0){
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(1);
			textDiem_4.setCurrentTileIndex(0);
			textDiem_5.setCurrentTileIndex(0);
		}else if(diem < 100){ // if 2 con so
			Log.e("", "settext don vi");
			chuc = diem/10;
			
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(chuc+1);
			textDiem_4.setCurrentTileIndex(1);
			textDiem_5.setCurrentTileIndex(0);
		}else if(diem>=100 && diem < 1000){  //3 con so
			tram = diem/100;
			chuc = (diem%100)/10;
			
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(tram+1);
			if(chuc == 0)textDiem_3.setCurrentTileIndex(1);else textDiem_3.setCurrentTileIndex(chuc+1);
			textDiem_4.setCurrentTileIndex(1);
			textDiem_5.setCurrentTileIndex(0);
		}else if(diem >=1000 && diem <10000){
			nghin = diem/1000;
			tram = (diem%1000)/100;
			chuc = (diem%100)/10;
			
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(nghin+1);
			if(tram == 0)textDiem_3.setCurrentTileIndex(1);else textDiem_3.setCurrentTileIndex(tram+1);
			if(chuc == 0)textDiem_4.setCurrentTileIndex(1);else textDiem_4.setCurrentTileIndex(chuc+1);
			textDiem_5.setCurrentTileIndex(1);
		}else if(diem >= 10000 && diem < 100000){
			cnghin = diem/10000;
			nghin = (diem%10000)/1000;
			tram = (diem%1000)/100;
			chuc = (diem%100)/10;
			
			textDiem_1.setCurrentTileIndex(cnghin+1);
			if(nghin == 0)textDiem_2.setCurrentTileIndex(1);else textDiem_2.setCurrentTileIndex(nghin+1);
			if(tram == 0)textDiem_3.setCurrentTileIndex(1);else textDiem_3.setCurrentTileIndex(tram+1);
			if(chuc == 0)textDiem_4.setCurrentTileIndex(1);else textDiem_4.setCurrentTileIndex(chuc+1);
			textDiem_5.setCurrentTileIndex(1);
		}
	}


	/**
	 * Starts eight aniSaoBay stars on playScene.etAn from one point, (x + donVi/2 - 10, y +
	 * donVi/2 - 10). Each flies to one of the eight neighbours of that point on a grid with donVi
	 * spacing. For example, donVi 40 with x 100 and y 200 starts at (110, 210); the targets use x
	 * values 70, 110 or 150 and y values 170, 210 or 250, excluding the centre.
	 */
	public static void sinhSaoBam(float x, float y){
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, x - Share.donVi/2 - 10, y - Share.donVi/2 - 10);	
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, Share.donVi/2 + x - 10, y - Share.donVi/2 - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, 3*Share.donVi/2 + x - 10, y - Share.donVi/2 - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, 3*Share.donVi/2 + x - 10, Share.donVi/2 + y - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, 3*Share.donVi/2 + x - 10, 3*Share.donVi/2 + y - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, Share.donVi/2 + x - 10, 3*Share.donVi/2 + y - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, x - Share.donVi/2 - 10, 3*Share.donVi/2 + y - 10);
		new aniSaoBay(Share.donVi/2 + x - 10, Share.donVi/2 + y - 10, 5, 5, ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, x - Share.donVi/2 - 10, Share.donVi/2 + y - 10);
	}
}
