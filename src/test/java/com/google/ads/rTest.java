/*
 * Robolectric tests for the click message handler r. click puts the URL under key u, then runs r.a
 * with a d built from an n that wraps the chosen al and from a recording g. The assertions check
 * the Ads log tag and the path keys that g received. Opening a click is expected off the test
 * thread, so awaitLog polls the log instead of checking it once.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.ads.internal.d;
import com.google.ads.internal.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 29: the ad click message handler. */
@RunWith(RobolectricTestRunner.class)
public class rTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> tracked = new ArrayList<String>();
	/**
	 * Records each path key passed to the tracker, so the tests can see which clicks were tracked.
	 */
	private final g tracker = new g() {
		@Override
		public void a(String pathKey) {
			tracked.add(pathKey);
		}
	};

	private void click(String url, al appender) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Leaving u out of the map is how the missing-URL case is made.
		if (url != null)
			params.put("u", url);
		new r().a(new d(new n(context, appender), tracker), params, null);
	}

	private static void awaitLog(String message) throws InterruptedException {
		// Polls up to 200 times with 10 ms sleeps, about two seconds, then asserts once more so a
		// timeout fails with the awaited message.
		for (int i = 0; i < 200 && !ShadowLog.getLogsForTag("Ads").toString().contains(message); i++)
			Thread.sleep(10);
		assertTrue(message, ShadowLog.getLogsForTag("Ads").toString().contains(message));
	}

	@Test
	public void clicksAreTrackedForAdmobAndOpenedOnTheirOwnThread() throws InterruptedException {
		click(null, new al());
		awaitLog("Could not get URL from click gmsg.");
		assertTrue(tracked.isEmpty());

		// For a host outside the tracked domain the test expects no tracking, only the not-opened
		// log.
		click("http://ads.example.com/x/aa/bb/cc", new al());
		assertTrue(tracked.isEmpty());
		awaitLog("click not opened: http://ads.example.com/x/aa/bb/cc");

		// The mixed-case host is still tracked, and from the path /x/aa/bb/cc the expected key is
		// aa/bb.
		click("https://r.ADMOB.com/x/aa/bb/cc", new al());
		assertEquals("aa/bb", tracked.get(0));
		awaitLog("click not opened: https://r.ADMOB.com/x/aa/bb/cc");
	}

	@Test
	public void anAppendedParameterGoesWithTheUrlAndAFailureKeepsIt() throws InterruptedException {
		// This al accepts every URI and appends k=v, so the not-opened log must show the rewritten
		// URL.
		click("http://ads.example.com/a", new al() {
			@Override
			public boolean a(Uri uri) {
				return true;
			}

			@Override
			public Uri a(Uri uri, Context context) {
				return uri.buildUpon().appendQueryParameter("k", "v").build();
			}
		});
		awaitLog("click not opened: http://ads.example.com/a?k=v");

		click("http://ads.example.com/b", new al() {
			@Override
			public boolean a(Uri uri) {
				return true;
			}

			// When appending throws am, the expected logs show the failure and then the unchanged
			// URL being opened.
			@Override
			public Uri a(Uri uri, Context context) throws am {
				throw new am();
			}
		});
		awaitLog("Unable to append parameter to URL: http://ads.example.com/b");
		awaitLog("click not opened: http://ads.example.com/b");
	}
}
