// Stand-in for the Tapjoy SDK's TapjoyFullScreenAdNotifier: told whether a full-screen ad is ready.
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
	void getFullScreenAdResponse();

	void getFullScreenAdResponseFailed(int errorCode);
}
