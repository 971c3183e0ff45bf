// Stand-in for the legacy AdMob SDK's internal ae: the task that opens a click URL; here it only logs it and opens nothing.
package com.google.ads;

import android.content.Context;
import android.util.Log;

public class ae implements Runnable {
	private final String url;

	public ae(String url, Context context) {
		this.url = url;
	}

	@Override
	public void run() {
		Log.i("Ads", "click not opened: " + url);
	}
}
