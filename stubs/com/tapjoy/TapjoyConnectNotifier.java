// Stand-in for the Tapjoy SDK's TapjoyConnectNotifier: told how a connection went.
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
