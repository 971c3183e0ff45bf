// Stand-in for Google Play's in-app billing helper IabResult: a response code (0 is OK) and its message.
package com.android.vending.billing.util;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isFailure() {
		return response != 0;
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
