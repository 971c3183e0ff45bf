/*
 * Drives the menu of a launched game through its more-games, Facebook, settings and classic
 * buttons, checking the intent, session state, feed dialog parameters and toast that each one
 * produces. The steps share global state: the active Facebook session, the latest shown dialog and
 * toast, and the static Share fields. That makes their order binding, since sign-out needs an open
 * session and the second sign-in is judged against the dialog and toast left by the first.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.Session;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import vn.calvevik.model.Share;
import vn.calvevik.view.caiDatDialog;
import vn.calvevik.view.menuScene;
import vn.calvevik.view.playScene;

/** Jobs 9, 10, 8 (logout) and 4: more games, Facebook sign-in and feed, sign-out and sign-in again, then the classic button. */
@RunWith(RobolectricTestRunner.class)
public class MenuLinksTest {
	/** More games opens the store, Facebook signs in and shows the feed, logout signs out, Facebook signs in again, classic starts playScene. */
	@Test
	public void storeFacebookAndClassic() throws Exception {
		Game.launchToMenu();
		// Saving and then reading the first-run flag sets it both in storage and in the in-memory
		// copy before the icons are awaited.
		Share.save.saveLanDau(true);
		Share.save.readLanDau();
		Game.waitForIcons();

		Game.tap(Game.icon("sprite_gamekhac"));
		// Robolectric records started activities instead of launching them, so the next one
		// recorded is the link fired by the more-games tap.
		Intent store = Shadows.shadowOf(Game.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("http://store.example:8082/"));

		Game.tap(Game.icon("sprite_facebook"));
		assertTrue(Session.getActiveSession().isOpened());
		// Kept so the second sign-in can be shown to build a new dialog instead of reusing this
		// one.
		Dialog first = ShadowDialog.getLatestDialog();
		Bundle feed = feedParams();
		assertEquals(String.valueOf(R.string.app_id), feed.getString("app_id"));
		assertEquals("SWEETLINK", feed.getString("name"));
		assertEquals("Sweet link - The most attractive game you ever played.", feed.getString("caption"));
		assertEquals("https://play.google.com/store/books/details?id=com.pritevia.sweetlinkpro", feed.getString("link"));
		assertEquals("http://assets.example:8086/adicons/keo_512.png", feed.getString("picture"));
		assertEquals("Cancel", ShadowToast.getTextOfLatestToast());

		Game.tap(Game.icon("sprite_caidat"));
		Game.tap(caiDatDialog.logout_fb);
		assertEquals("Signed out.", ShadowToast.getTextOfLatestToast());
		// Closing the session may finish later, so the loop sleeps and drains the main looper for
		// up to ten seconds until it reports closed; the assertion after it fails if that limit
		// runs out.
		for (long end = System.currentTimeMillis() + 10000; !Session.getActiveSession().isClosed() && System.currentTimeMillis() < end;) {
			Game.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(Session.getActiveSession().isClosed());
		// Sends a back key press and runs two frames so the menu handles it before the Facebook
		// icon is tapped again.
		Game.app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.frames(2);

		// Cleared so the Cancel toast checked below must come from this second sign-in and not the
		// first.
		ShadowToast.reset();
		Game.tap(Game.icon("sprite_facebook"));
		assertTrue(Session.getActiveSession().isOpened());
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertEquals("SWEETLINK", feedParams().getString("name"));
		assertEquals("Cancel", ShadowToast.getTextOfLatestToast());

		// The icon row is a view found by its tag; it must be visible on the menu and gone once
		// play has started.
		View wrapper = Game.app.getWindow().getDecorView().findViewWithTag("wrappericon");
		assertEquals(View.VISIBLE, wrapper.getVisibility());
		Game.tap(menuScene.sprite_codien);
		assertTrue(Game.scene() instanceof playScene);
		assertEquals(Share.coDien, Share.mode);
		assertEquals(1, Share.level);
		assertEquals(23, Share.soItem);
		assertEquals(180, Share.totalTime);
		assertEquals(View.GONE, wrapper.getVisibility());
	}

	/**
	 * Reads the private params field of the latest dialog by reflection. getDeclaredField looks
	 * only at that exact class, not its superclasses, so it throws NoSuchFieldException if the
	 * dialog is a subclass that does not itself declare the field.
	 */
	private static Bundle feedParams() throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		Field params = dialog.getClass().getDeclaredField("params");
		params.setAccessible(true);
		return (Bundle) params.get(dialog);
	}
}
