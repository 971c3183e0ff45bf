// Stand-in for the legacy AdMob SDK's AdRequest: an empty request; no ad server is asked.
package com.google.ads;

public class AdRequest {
	/** No load fails here, so no code is ever reported. */
	public enum ErrorCode {
	}
}
