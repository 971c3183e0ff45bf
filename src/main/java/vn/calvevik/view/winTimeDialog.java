/*
 * Builds a dialog overlay on playScene.etdialog and shows the current score in it as five digit
 * tiles. drawWinTimeDialog reads the screen size from Share, creates sprites from ResourcesManager
 * textures and attaches them. It adds three star sprites when playScene.scene equals
 * Share.map_win, or one extra sprite when it equals Share.time_win. It then hands Share.Score to
 * setTextDiem, which picks a tile per digit slot. Sprites and digit values live in static fields,
 * so setTextDiem needs drawWinTimeDialog to have created the digit sprites first.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class winTimeDialog {
	public static Sprite nentrong, dialog_bg, thangcuoc, vienkeo, replay, menu,
			play, tiasang;
	public static AnimatedSprite sao1, sao2, sao3, textDiem_1, textDiem_2,
			textDiem_3, textDiem_4, textDiem_5;
	/**
	 * Screen size copied from Share on each draw; every position below is computed from these.
	 */
	public static float w, h;
	/**
	 * Digits of the last score passed to setTextDiem, kept between calls.
	 */
	public static int cnghin, nghin, tram, chuc;

	/**
	 * Each call creates new sprites and attaches them to playScene.etdialog. It does not detach
	 * sprites from an earlier call.
	 */
	public static void drawWinTimeDialog() {
		w = Share.width;
		h = Share.height;
		nentrong = new Sprite(0, 0, w, h,
				ResourcesManager.getInstance().dialog_nentrong,
				ResourcesManager.getInstance().vbom);
		// Centred on screen by subtracting half the texture size from the screen centre on each
		// axis.
		dialog_bg = new Sprite(w / 2
				- ResourcesManager.getInstance().dialog_bg.getWidth() / 2, h
				/ 2 - ResourcesManager.getInstance().dialog_bg.getHeight() / 2,
				ResourcesManager.getInstance().dialog_bg,
				ResourcesManager.getInstance().vbom);

		// Horizontally centred, 40 units below the top of dialog_bg; the stars, extra sprite and
		// digit row are placed relative to this sprite.
		thangcuoc = new Sprite(w
				/ 2
				- ResourcesManager.getInstance().dialog_thangcuoc.getWidth()
				/ 2, dialog_bg.getY() + 40,
				ResourcesManager.getInstance().dialog_thangcuoc,
				ResourcesManager.getInstance().vbom);

		playScene.etdialog.attachChild(nentrong);
		playScene.etdialog.attachChild(dialog_bg);
		playScene.etdialog.attachChild(thangcuoc);

		Log.e("", "mapppp: " + playScene.scene);
		if (playScene.scene == Share.map_win) {
			// The three stars sit just under thangcuoc, using sao_region's width for spacing. sao2
			// is raised 10 units above the outer two.
			sao1 = new AnimatedSprite(w / 2
					- (ResourcesManager.getInstance().sao_region.getWidth() / 2)
					* 3 - 20, thangcuoc.getY() + thangcuoc.getHeight() - 15,
					ResourcesManager.getInstance().dialog_sao,
					ResourcesManager.getInstance().vbom);
			sao2 = new AnimatedSprite(
					w / 2
							- (ResourcesManager.getInstance().sao_region
									.getWidth() / 2) * 1 - 15,
					thangcuoc.getY() + thangcuoc.getHeight() - 25,
					ResourcesManager.getInstance().dialog_sao,
					ResourcesManager.getInstance().vbom);
			sao3 = new AnimatedSprite(
					w / 2
							+ (ResourcesManager.getInstance().sao_region
									.getWidth() / 2) * 1 - 10,
					thangcuoc.getY() + thangcuoc.getHeight() - 15,
					ResourcesManager.getInstance().dialog_sao,
					ResourcesManager.getInstance().vbom);
			playScene.etdialog.attachChild(sao1);
			playScene.etdialog.attachChild(sao2);
			playScene.etdialog.attachChild(sao3);
			// Thresholds are tested from highest to lowest, so a score passing several takes the
			// first match. Tile 0 lights a star and tile 1 dims it: three lit at MocDiem3, two at
			// MocDiem2, one at MocDiem1.
			if (Share.Score >= Share.MocDiem3) {
				sao1.setCurrentTileIndex(0);
				sao2.setCurrentTileIndex(0);
				sao3.setCurrentTileIndex(0);
			} else if (Share.Score >= Share.MocDiem2) {
				sao1.setCurrentTileIndex(0);
				sao2.setCurrentTileIndex(0);
				sao3.setCurrentTileIndex(1);

			} else if (Share.Score >= Share.MocDiem1) {
				sao1.setCurrentTileIndex(0);
				sao2.setCurrentTileIndex(1);
				sao3.setCurrentTileIndex(1);

			}
		} else if (playScene.scene == Share.time_win) {
			// Centred horizontally, 40 units below the top of thangcuoc.
			vienkeo = new Sprite(w
					/ 2
					- ResourcesManager.getInstance().dialog_keo.getWidth() / 2,
					thangcuoc.getY() + 40,
					ResourcesManager.getInstance().dialog_keo,
					ResourcesManager.getInstance().vbom);
			playScene.etdialog.attachChild(vienkeo);
		}
		// The five digit slots are centred at offsets of -5, -3, -1, +1 and +3 half-widths of
		// text_dialog from w/2. That places them side by side, one tile width apart, with the
		// whole row centred on screen.
		textDiem_1 = new AnimatedSprite(w
				/ 2
				- 5
				* (ResourcesManager.getInstance().text_dialog.getWidth() / 2),
				thangcuoc.getY() + thangcuoc.getHeight() + 85,
				ResourcesManager.getInstance().text_dialog,
				ResourcesManager.getInstance().vbom);

		textDiem_2 = new AnimatedSprite(w
				/ 2
				- 3
				* (ResourcesManager.getInstance().text_dialog.getWidth() / 2),
				thangcuoc.getY() + thangcuoc.getHeight() + 85,
				ResourcesManager.getInstance().text_dialog,
				ResourcesManager.getInstance().vbom);
		textDiem_3 = new AnimatedSprite(
				w / 2
						- 1
						* (ResourcesManager.getInstance().text_dialog
								.getWidth() / 2), thangcuoc.getY()
						+ thangcuoc.getHeight() + 85,
				ResourcesManager.getInstance().text_dialog,
				ResourcesManager.getInstance().vbom);
		textDiem_4 = new AnimatedSprite(
				w / 2
						+ 1
						* (ResourcesManager.getInstance().text_dialog
								.getWidth() / 2), thangcuoc.getY()
						+ thangcuoc.getHeight() + 85,
				ResourcesManager.getInstance().text_dialog,
				ResourcesManager.getInstance().vbom);

		textDiem_5 = new AnimatedSprite(w
				/ 2
				+ 3
				* (ResourcesManager.getInstance().text_dialog.getWidth() / 2),
				thangcuoc.getY() + thangcuoc.getHeight() + 85,
				ResourcesManager.getInstance().text_dialog,
				ResourcesManager.getInstance().vbom);

		// All three buttons take their spacing from dialog_menu's width, even replay and play.
		// With width m, menu starts at w/2-2m, replay at w/2-m/2 and play at w/2+m.
		menu = new Sprite(
				w / 2 - ResourcesManager.getInstance().dialog_menu.getWidth()
						* 2, textDiem_1.getY() + textDiem_1.getHeight() + 20,
				ResourcesManager.getInstance().dialog_menu,
				ResourcesManager.getInstance().vbom);

		replay = new Sprite(w / 2
				- ResourcesManager.getInstance().dialog_menu.getWidth() / 2,
				textDiem_1.getY() + textDiem_1.getHeight() + 20,
				ResourcesManager.getInstance().dialog_replay,
				ResourcesManager.getInstance().vbom);

		play = new Sprite(
				w / 2 + ResourcesManager.getInstance().dialog_menu.getWidth(),
				textDiem_1.getY() + textDiem_1.getHeight() + 20,
				ResourcesManager.getInstance().dialog_play,
				ResourcesManager.getInstance().vbom);

		playScene.etdialog.attachChild(textDiem_1);
		playScene.etdialog.attachChild(textDiem_2);
		playScene.etdialog.attachChild(textDiem_3);
		playScene.etdialog.attachChild(textDiem_4);
		playScene.etdialog.attachChild(textDiem_5);
		playScene.etdialog.attachChild(menu);
		playScene.etdialog.attachChild(replay);
		playScene.etdialog.attachChild(play);
		// Every slot starts at tile 5; setTextDiem then replaces them for scores it handles.
		textDiem_1.setCurrentTileIndex(5);
		textDiem_2.setCurrentTileIndex(5);
		textDiem_3.setCurrentTileIndex(5);
		textDiem_4.setCurrentTileIndex(5);
		textDiem_5.setCurrentTileIndex(5);
		setTextDiem(Share.Score);

	}

	/**
	 * Maps digit d to tile d+1, so tile 1 draws a zero, and fills unused leading or trailing slots
	 * with tile 0. At or above 100000 no branch matches and the slots keep their current tiles.
	 */
	public static void setTextDiem(int diem) {
		Log.e("", "bat dau set text diem: " + diem);
		// Zero shows a single zero tile in the middle slot.
		if (diem == 0) {
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(1);
			textDiem_4.setCurrentTileIndex(0);
			textDiem_5.setCurrentTileIndex(0);
		}

		else if (diem < 100) {
			Log.e("", "settext don vi");
			chuc = diem / 10;
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(0);
			textDiem_3.setCurrentTileIndex(chuc + 1);
			textDiem_4.setCurrentTileIndex(1);
			textDiem_5.setCurrentTileIndex(0);
		} else if (diem >= 100 && diem < 1000) {
			tram = diem / 100;
			chuc = (diem % 100) / 10;
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(tram + 1);
			if (chuc == 0) {
				textDiem_3.setCurrentTileIndex(1);

			} else {
				textDiem_3.setCurrentTileIndex(chuc + 1);
			}
			textDiem_4.setCurrentTileIndex(1);
			textDiem_5.setCurrentTileIndex(0);

		} else if (diem >= 1000 && diem < 10000) {
			nghin = diem / 1000;
			tram = (diem % 1000) / 100;
			chuc = (diem % 100) / 10;
			textDiem_1.setCurrentTileIndex(0);
			textDiem_2.setCurrentTileIndex(nghin + 1);
			if (tram == 0) {
				textDiem_3.setCurrentTileIndex(1);
			} else {
				textDiem_3.setCurrentTileIndex(tram + 1);
			}
			if (chuc == 0) {
				textDiem_4.setCurrentTileIndex(1);
			} else {
				textDiem_4.setCurrentTileIndex(chuc + 1);
			}

			textDiem_5.setCurrentTileIndex(1);
		} else if (diem >= 10000 && diem < 100000) {
			cnghin = diem / 10000;
			nghin = (diem % 10000) / 1000;
			tram = (diem % 1000) / 100;
			chuc = (diem % 100) / 10;
			textDiem_1.setCurrentTileIndex(cnghin + 1);

			if (nghin == 0) {
				textDiem_2.setCurrentTileIndex(1);
			} else {
				textDiem_2.setCurrentTileIndex(nghin + 1);
			}

			if (tram == 0) {
				textDiem_3.setCurrentTileIndex(1);
			} else {
				textDiem_3.setCurrentTileIndex(tram + 1);
			}
			if (chuc == 0) {
				textDiem_4.setCurrentTileIndex(1);
			} else {
				textDiem_4.setCurrentTileIndex(chuc + 1);
			}
			textDiem_5.setCurrentTileIndex(1);
		}
	}
}
