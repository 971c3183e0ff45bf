/*
 * UI-thread task that hides the banner after the pause dialog's replay button is released.
 */
package vn.calvevik.view;

import vn.calvevik.control.ResourcesManager;

class ReplayHideRunnable implements Runnable {
	final ReplayButton button;
	ReplayHideRunnable(ReplayButton o) {
		button = o;
	}
	
	public void run() {
		ResourcesManager.getInstance().HideBanner();
	}
}
