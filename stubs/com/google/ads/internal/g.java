// Stand-in for the legacy AdMob SDK's internal click tracker g: here a click is only logged, never reported.
package com.google.ads.internal;

import android.util.Log;

public class g {
	public void a(String pathKey) {
		Log.i("Ads", "click tracked: " + pathKey);
	}
}
