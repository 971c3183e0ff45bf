// Stand-in for the legacy AdMob SDK's InterstitialAd: a load answers later, on the main looper, with a blank ad; show() displays nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial requested");
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = true;
			if (listener != null)
				listener.onReceiveAd(this);
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Uses up a received ad: it is presented and dismissed at once, with nothing on screen. */
	public void show() {
		if (!ready)
			return;
		ready = false;
		Log.i("Ads", "interstitial shown");
		if (listener != null) {
			listener.onPresentScreen(this);
			listener.onDismissScreen(this);
		}
	}
}
