/*
 * Drives the real game from the menu into an adventure level. It buys items first from the goal
 * dialog, then from the lose dialog once the level clock runs out. The stock string lists the
 * saved time, refresh and hammer counts in that order. Purchases fail until MainApp.billingHelper
 * is replaced with a helper whose purchase flow reports success at once.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

import java.util.function.Supplier;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;
import vn.calvevik.view.loseDialog;
import vn.calvevik.view.mucTieuDialog;
import vn.calvevik.view.playScene;

/** Job 18, and job 3's buy panels: buying items from the goal and lose dialogs, unpaid and paid; back closes a panel. */
@RunWith(RobolectricTestRunner.class)
public class BuyItemsTest {
	/**
	 * Taps the item to open its buy panel, then taps a pack size. The pack sprite is read through
	 * the supplier only after the first tap. Idling the looper delivers the purchase result and
	 * its toast before any assertion.
	 */
	private static void buy(Sprite item, Supplier<Sprite> pack) {
		Game.tap(item);
		Game.tap(pack.get());
		ShadowLooper.idleMainLooper();
	}

	private static String stock() {
		return Share.save.readTime() + " " + Share.save.readRefresh() + " " + Share.save.readBua();
	}

	/** Job 18 and job 3: unpaid leaves the stock; paid adds 3, 8 or 12 of the chosen item; back closes the panel. */
	@Test
	public void buyFromTheGoalAndLoseDialogs() {
		// All three counts start at 1, so each purchase shows as a clear rise.
		Game.launchToMenu();
		Share.save.saveTime(1);
		Share.save.saveRefresh(1);
		Share.save.saveBua(1);
		SceneManager.getInstance().createMenu();
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 1);
		Game.frames(1);

		buy(mucTieuDialog.time_buy, () -> mucTieuDialog.x3Item);
		assertEquals("Buy lives Failure", ShadowToast.getTextOfLatestToast());
		assertEquals("1 1 1", stock());
		Game.back();
		assertNull(mucTieuDialog.x3Item.getParent());
		assertEquals(Share.mucTieu, playScene.scene);
		assertSame(playScene.etdialog, mucTieuDialog.play.getParent());

		// IabResult treats response 0 as success, so this helper completes every purchase
		// synchronously with a purchase of the asked sku.
		MainApp.billingHelper = new IabHelper(Game.app, "") {
			@Override
			public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
				listener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(sku));
			}
		};
		buy(mucTieuDialog.time_buy, () -> mucTieuDialog.x3Item);
		assertEquals("Buy lives success", ShadowToast.getTextOfLatestToast());
		buy(mucTieuDialog.refresh_buy, () -> mucTieuDialog.x8Item);
		buy(mucTieuDialog.bua_buy, () -> mucTieuDialog.x12Item);
		// Starting from 1 1 1, the x3 time pack gives 4, the x8 refresh pack gives 9 and the x12
		// hammer pack gives 13.
		assertEquals("4 9 13", stock());
		assertEquals(2, drawPlayScene.text_bua1.getCurrentTileIndex());
		assertEquals(4, drawPlayScene.text_bua2.getCurrentTileIndex());

		Game.tap(mucTieuDialog.play);
		// Each step adds one second of game time until the clock runs out and the lose dialog
		// shows, for at most 200 steps.
		for (int i = 0; i < 200 && playScene.scene != Share.map_lose; i++) {
			Game.sleep(17);
			Game.engine().onUpdate(1_000_000_000L);
		}
		assertEquals(Share.map_lose, playScene.scene);
		// Back closes the lose dialog's buy panel but keeps the lose state.
		Game.tap(loseDialog.time_buy);
		Game.back();
		assertNull(loseDialog.x3Item.getParent());
		assertEquals(Share.map_lose, playScene.scene);
		buy(loseDialog.time_buy, () -> loseDialog.x3Item);
		// A second x3 time pack takes time from 4 to 7, and the other two counts stay as they
		// were.
		assertEquals("the lose dialog buys time", "7 9 13", stock());
	}
}
