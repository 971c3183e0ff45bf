// Stand-in for the legacy AdMob SDK's internal o: a handler of one kind of message from an ad's web view.
package com.google.ads;

import android.webkit.WebView;

import java.util.HashMap;

import com.google.ads.internal.d;

public interface o {
	void a(d adManager, HashMap<String, String> params, WebView webView);
}
