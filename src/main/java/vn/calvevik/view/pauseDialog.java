/*
 * Builds and tears down the pause dialog using static fields as shared state. drawPause shows the
 * banner, sets playScene.lockDialog, attaches a backdrop, a panel and three buttons to
 * playScene.etdialog and registers the buttons for touch. removeDialog undoes each step on the
 * sprites that drawPause stored, so it must follow a drawPause call.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class pauseDialog {
	/**
	 * A second drawPause before removeDialog overwrites these, leaving the older sprites attached.
	 */
	public static Sprite nentrong, dialog_bg, menu, replay, play;
	public static float w, h;

	public static void drawPause() {

		ResourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first pause creates the banner through gold.initBanner; later pauses
				// just show it again.
				if (!Share.khoiTaoQC) {
					Share.khoiTaoQC = true;
					ResourcesManager.getInstance().gold.initBanner();
				} else {
					Log.e("", "show banner");
					ResourcesManager.getInstance().ShowBanner();
				}
			}
		});
		playScene.lockDialog = true;
		w = Share.width;
		h = Share.height;
		nentrong = new Sprite(0, 0, w, h,
				ResourcesManager.getInstance().dialog_nentrong,
				ResourcesManager.getInstance().vbom);
		dialog_bg = new Sprite(w / 2
				- ResourcesManager.getInstance().pause_region.getWidth() / 2, h
				/ 2 - ResourcesManager.getInstance().pause_region.getHeight() / 2,
				ResourcesManager.getInstance().pause_region,
				ResourcesManager.getInstance().vbom);
		// The buttons sit 30 below centre and are spaced by dialog_menu's width W: with w 800 and
		// W 100, menu, replay and resume get x 200, 350 and 500.
		menu = new MenuButton(w
				/ 2
				- ResourcesManager.getInstance().dialog_menu.getWidth() * 2, h
				/ 2 + 30, ResourcesManager.getInstance().dialog_menu,
				ResourcesManager.getInstance().vbom);
		replay = new ReplayButton(w
				/ 2
				- ResourcesManager.getInstance().dialog_menu.getWidth() / 2, h
				/ 2 + 30, ResourcesManager.getInstance().dialog_replay,
				ResourcesManager.getInstance().vbom);
		play = new PlayButton(w / 2
				+ ResourcesManager.getInstance().dialog_menu.getWidth(), h / 2
				+ 30, ResourcesManager.getInstance().dialog_play,
				ResourcesManager.getInstance().vbom);
		playScene.etdialog.attachChild(nentrong);
		playScene.etdialog.attachChild(dialog_bg);
		playScene.etdialog.attachChild(play);
		playScene.etdialog.attachChild(replay);
		playScene.etdialog.attachChild(menu);
		playScene.getInstance().registerTouchArea(play);
		playScene.getInstance().registerTouchArea(replay);
		playScene.getInstance().registerTouchArea(menu);
	}

	public static void removeDialog() {
		playScene.etdialog.detachChild(nentrong);
		playScene.etdialog.detachChild(dialog_bg);
		playScene.etdialog.detachChild(play);
		playScene.etdialog.detachChild(replay);
		playScene.etdialog.detachChild(menu);
		playScene.getInstance().unregisterTouchArea(play);
		playScene.getInstance().unregisterTouchArea(replay);
		playScene.getInstance().unregisterTouchArea(menu);
		playScene.lockDialog = false;
	}
}
