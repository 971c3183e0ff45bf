/*
 * Checks the ad helpers in ShareAd on Robolectric: network detection through a shadowed
 * ConnectivityManager, string reversal, and the integer test. It also checks the matching reversal
 * in the payment package's Share.
 */
package renronix.adgs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 27: the ad settings' helpers and elranix.gs.model.Share.getSt. */
@RunWith(RobolectricTestRunner.class)
public class ShareAdTest {

	@Test
	public void checkConnectNeedsAConnectedNetwork() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING);
		// With Wi-Fi absent and mobile only connecting the result is false, so a network that is
		// still connecting does not count.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, connecting);
		assertFalse(ShareAd.checkConnect(activity));
		// Once Wi-Fi reports connected the same call turns true while mobile stays connecting, so
		// one connected type is enough.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
		assertTrue(ShareAd.checkConnect(activity));
	}

	@Test
	public void stringsAreReversedAndNumbersParsed() {
		assertEquals("cba", ShareAd.getSt("abc"));
		assertEquals("", ShareAd.getSt(""));
		assertEquals("1:sms", elranix.gs.model.Share.getSt("sms:1"));
		// isNumber accepts a signed integer but refuses a decimal, null and a twenty-digit value.
		assertTrue(ShareAd.isNumber("-42"));
		assertFalse(ShareAd.isNumber("4.2"));
		assertFalse(ShareAd.isNumber(null));
		assertFalse(ShareAd.isNumber("99999999999999999999"));
	}
}
