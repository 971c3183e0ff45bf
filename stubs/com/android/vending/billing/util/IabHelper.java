// Stand-in for Google Play's in-app billing helper IabHelper: billing is unavailable here, so setup fails and every purchase ends unpaid.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	/** Google Play's response code for "billing unavailable". */
	private static final int BILLING_UNAVAILABLE = 3;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing unavailable"));
	}

	/** Answers at once with a failure and no purchase. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_UNAVAILABLE, "Billing unavailable: " + sku + " not bought"), null);
	}

	/** No purchase flow is ever pending, so no activity result is ours. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
}
