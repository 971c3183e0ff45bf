// Stand-in for the legacy AdMob SDK's AdView: a blank banner view; loading it fetches nothing.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner requested");
	}
}
