/*
 * UI-thread task that hides the banner once the pause dialog's resume button is released.
 */
package vn.calvevik.view;

import android.util.Log;

import vn.calvevik.control.ResourcesManager;

class PlayHideRunnable implements Runnable {
	final PlayButton button;
	PlayHideRunnable(PlayButton o) {
		button = o;
	}
	
	public void run() {
		Log.e("", "hide");
		ResourcesManager.getInstance().HideBanner();
	}
}
