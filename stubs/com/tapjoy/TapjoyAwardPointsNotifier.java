// Stand-in for the Tapjoy SDK's TapjoyAwardPointsNotifier: told the new balance after an award, or why it failed.
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);

	void getAwardPointsResponseFailed(String errorMessage);
}
