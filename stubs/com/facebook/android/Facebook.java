// Stand-in for the Facebook Android SDK's legacy Facebook class: no Graph API server is reachable here, so every request fails.
package com.facebook.android;

import android.os.Bundle;

import java.io.IOException;

public class Facebook {
	public Facebook(String appId) {
	}

	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		throw new IOException("No Facebook server here: " + httpMethod + " " + graphPath + " not sent");
	}
}
