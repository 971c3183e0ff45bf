/*
 * Robolectric tests of GoldAds on a bare activity. The first test checks the banner view added to
 * the content view and the interstitial log lines. The second walks the points flow through the
 * static Share flags and the TapjoyPoint field. The point calls complete on the main looper, so
 * each one is followed by idle before its result is read.
 */
package com.pritevia.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import elranix.gs.model.Share;

/** Job 26: the banner, the interstitial and Tapjoy's points through GoldAds. */
@RunWith(RobolectricTestRunner.class)
public class GoldAdsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final GoldAds gold = new GoldAds(activity, "banner-id", "interstitial-id", 0);

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerAndInterstitial() {
		gold.initBanner();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is taken as the last child of the content view, so initBanner must be the
		// last thing to add one.
		ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		gold.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		gold.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());

		gold.initInner();
		idle();
		String log = ShadowLog.getLogsForTag("Ads").toString();
		assertTrue(log, log.contains("interstitial requested") && log.contains("interstitial shown"));
	}

	@Test
	public void tapjoyPointsAndTheirDialog() {
		// The flag is static, so it is cleared here to start unconnected.
		Share.isconnecttapjoy = false;
		// a request made before the connection waits for it
		gold.getOffer();
		assertTrue(Share.istapjoyoffer);
		assertFalse(gold.goldfree);
		gold.connectTapjoy(activity);
		idle();
		assertTrue(Share.isconnecttapjoy);
		assertTrue(gold.goldfree);

		gold.freePoint(50);
		idle();
		assertEquals(50, gold.TapjoyPoint);
		gold.spendPoint(80);
		idle();
		assertEquals("a spend over the balance fails", 50, gold.TapjoyPoint);
		gold.getPoint();
		idle();
		assertEquals(50, gold.TapjoyPoint);

		// A one-element array lets the lambda hand the reported value back to the test.
		int[] reported = { 0 };
		gold.setTapjoyListener(point -> reported[0] = point);
		// After the positive button the listener gets 5 and the balance falls from 50 to 30. The
		// 20 is therefore the amount spent, and goldfree stays cleared until getFullscreen sets it
		// again.
		gold.showdialogtapjoy("Gold", 5, 20, activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(5, reported[0]);
		assertEquals(30, gold.TapjoyPoint);
		assertFalse(gold.goldfree);
		gold.getFullscreen();
		idle();
		assertTrue(gold.goldfree);
	}
}
