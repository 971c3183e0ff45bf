package vn.calvevik.view;

import android.util.Log;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;

/**
 * Runs on the UI thread after the menu button is released. It hides the banner, calls
 * gold.initInner, then creates the menu scene.
 */
class MenuHideRunnable implements Runnable {
	final MenuButton button;

	MenuHideRunnable(MenuButton o) {
		button = o;
	}

	public void run() {
		Log.e("", "hide");
		ResourcesManager.getInstance().HideBanner();
		ResourcesManager.getInstance().gold.initInner();
		// Only in phieuLuu mode with ThuThap entries are the drawPlayScene counters detached from
		// etProcessBar before the menu is created.
		if(Share.mode==Share.phieuLuu && Share.ThuThap.size()>0){
			playScene.etProcessBar.detachChild(drawPlayScene.thuThap1);
			playScene.etProcessBar.detachChild(drawPlayScene.tt1_chuc);
			playScene.etProcessBar.detachChild(drawPlayScene.tt1_dv);
			playScene.etProcessBar.detachChild(drawPlayScene.thuThap2);
			playScene.etProcessBar.detachChild(drawPlayScene.tt2_chuc);
			playScene.etProcessBar.detachChild(drawPlayScene.tt2_dv);
		}
		SceneManager.getInstance().createMenu();
	}
}
