// Stand-in for the legacy AdMob SDK's internal al: appends a tracking parameter to a click URL; here no URL needs one.
package com.google.ads;

import android.content.Context;
import android.net.Uri;

public class al {
	/** Whether the URL should get the parameter. */
	public boolean a(Uri uri) {
		return false;
	}

	/** The URL with the parameter appended; here it is returned as it is. */
	public Uri a(Uri uri, Context context) throws am {
		return uri;
	}
}
