// Stand-in for the Facebook Android SDK's SessionLoginBehavior: how to sign in; here every way signs in locally.
package com.facebook;

public enum SessionLoginBehavior {
	SUPPRESS_SSO
}
