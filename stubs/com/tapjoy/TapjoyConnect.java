// Stand-in for the Tapjoy SDK's TapjoyConnect: connects at once, keeps the points in memory and shows no ads or offers; answers come on the main looper.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String CURRENCY = "points";
	private static TapjoyConnect instance;
	private int balance;

	private TapjoyConnect() {
	}

	/** Each call starts a new connection, with a balance of 0. */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		instance = new TapjoyConnect();
		post(notifier::connectSuccess);
	}

	/** Null before the first requestTapjoyConnect. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		post(() -> {
			if (amount < 0) {
				notifier.getAwardPointsResponseFailed("Cannot award a negative amount");
				return;
			}
			balance += amount;
			notifier.getAwardPointsResponse(CURRENCY, balance);
		});
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		post(() -> notifier.getUpdatePoints(CURRENCY, balance));
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		post(() -> {
			if (amount < 0 || amount > balance) {
				notifier.getSpendPointsResponseFailed("Balance " + balance + " cannot pay " + amount);
				return;
			}
			balance -= amount;
			notifier.getSpendPointsResponse(CURRENCY, balance);
		});
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		post(notifier::getFullScreenAdResponse);
	}

	public void showFullScreenAd() {
	}

	public void showOffers() {
	}

	private static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
