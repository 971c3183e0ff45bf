// Stand-in for the Tapjoy SDK's TapjoySpendPointsNotifier: told the remaining balance after a spend, or why it failed.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String errorMessage);
}
