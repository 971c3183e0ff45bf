// Stand-in for the legacy AdMob SDK's internal logger b.
package com.google.ads.util;

import android.util.Log;

public final class b {
	public static void e(String message) {
		Log.e("Ads", message);
	}
}
