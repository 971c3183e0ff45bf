/*
 * Loses levels on purpose by setting playTime to its limit and ticking one second, then presses
 * each button of the lose dialog. Billing fails until MainApp.billingHelper is replaced with a
 * helper that succeeds at once. The saved time-item count decides whether the time button has any
 * effect.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import vn.calvevik.model.BaseScene;
import vn.calvevik.model.Share;
import vn.calvevik.view.loseDialog;
import vn.calvevik.view.menuScene;
import vn.calvevik.view.playScene;

/** Job 21: the lose dialog's Menu, Replay, time item and buy-time buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoseDialogTest {
	@Test
	public void loseDialogButtons() {
		Game.launchToMenu();
		Share.save.saveRate(-1);
		Share.save.rate = -1;
		Share.save.saveTime(1);
		Share.save.readTime();
		Game.play(1);
		loseAt(Share.totalTime);

		Game.tap(loseDialog.time_buy);
		Game.tap(loseDialog.x3Item);
		ShadowLooper.idleMainLooper();
		assertEquals("Buy lives Failure", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Share.save.readTime());

		MainApp.billingHelper = new IabHelper(Game.app, "") {
			@Override
			public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
				listener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(sku));
			}
		};
		// A time purchase must leave the hammer count alone, so that count is recorded before
		// buying.
		int hammers = Share.save.readBua();
		Game.tap(loseDialog.x3Item);
		ShadowLooper.idleMainLooper();
		assertEquals(4, Share.save.readTime());
		assertEquals(hammers, Share.save.readBua());

		// Using a time item takes 30 seconds off the used time, to totalTime - 30, and lowers the
		// items from 4 to 3. It also closes the dialog, and the next tick counts on from there.
		Game.tap(loseDialog.time_use);
		assertEquals(Share.totalTime - 30, Share.playTime);
		assertEquals(3, Share.save.readTime());
		assertNull(loseDialog.menu.getParent());
		assertNull(loseDialog.x3Item.getParent());
		Game.second();
		assertEquals(Share.totalTime - 29, Share.playTime);

		Share.save.saveTime(0);
		Share.save.readTime();
		loseAt(Share.totalTime);
		// With no time items left the press changes nothing, and the dialog stays up.
		Game.tap(loseDialog.time_use);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
		assertEquals(Share.totalTime, Share.playTime);

		BaseScene lost = Game.scene();
		Game.tap(loseDialog.replay);
		assertNotSame(lost, Game.scene());
		// The test expects Replay to leave Share.level at 0 and playTime at 0, back at the goal
		// dialog.
		assertEquals(0, Share.level);
		assertEquals(0, Share.playTime);
		assertEquals(Share.mucTieu, playScene.scene);

		Game.play(4);
		Share.save.saveTime(1);
		Share.save.readTime();
		loseAt(Share.soLuot);
		Game.tap(loseDialog.time_use);
		// In the move-limited level 4 the same item gives back 5 moves instead of 30 seconds.
		assertEquals(Share.soLuot - 5, Share.playTime);
		loseAt(Share.soLuot);
		Game.tap(loseDialog.menu);
		assertTrue(Game.scene() instanceof menuScene);
	}

	/**
	 * Sets the used time or moves to a limit, ticks once and asserts that the lose dialog is then
	 * attached.
	 */
	private static void loseAt(int used) {
		Share.playTime = used;
		Game.second();
		assertEquals(Share.map_lose, playScene.scene);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
	}
}
