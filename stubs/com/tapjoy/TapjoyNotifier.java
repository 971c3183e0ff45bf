// Stand-in for the Tapjoy SDK's TapjoyNotifier: told the current balance, or why it could not be had.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String errorMessage);
}
