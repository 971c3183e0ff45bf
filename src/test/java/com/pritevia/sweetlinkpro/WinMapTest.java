/*
 * Plays level 1 by eating pairs until the map counts as cleared, then runs frames until the win
 * dialog locks the scene, checking that a bonus phase was seen, the board is empty and the stars
 * are saved. It then follows Replay, Next and Menu from the win dialog. Finally it draws the win
 * dialog directly for the last level. Saved stars are read back through a fresh SavePreference
 * each time, so the checks go by what is stored.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.model.BaseScene;
import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
import vn.calvevik.process.KTQuaMap;
import vn.calvevik.view.menuScene;
import vn.calvevik.view.mucTieuDialog;
import vn.calvevik.view.playScene;
import vn.calvevik.view.winMapDialog;

/** Job 20: goals met, completion bonus, win dialog with stars saved, and its Next, Replay and Menu. */
@RunWith(RobolectricTestRunner.class)
public class WinMapTest {
	@Test
	public void winSavesStarsAndItsButtonsLeadOn() {
		Game.launchToMenu();
		Share.save.saveRate(-1);
		Share.save.rate = -1;
		Game.play(1);
		while (!KTQuaMap.KTQua()) {
			Game.eatPair();
		}
		boolean bonusSeen = false;
		long end = System.currentTimeMillis() + 60_000;
		// The bonus flag is only set for a while, so it is sampled on every frame until the dialog
		// lock; the loop fails after sixty seconds instead of hanging.
		while (!playScene.lockDialog) {
			bonusSeen |= playScene.bonus;
			assertTrue("no win dialog", System.currentTimeMillis() < end);
			Game.frames(1);
		}
		assertTrue(bonusSeen);
		assertEquals(0, tiles());
		assertEquals(Share.map_win, playScene.scene);
		assertEquals(0, winMapDialog.sao3.getCurrentTileIndex());
		// Share.level is the index into the stars array, so this expects 3 stars at that index, 0
		// at the next and 3 in all.
		assertSaved(3, 0, 3);

		BaseScene won = Game.scene();
		Game.tap(winMapDialog.replay);
		assertNotSame(won, Game.scene());
		assertEquals(0, Share.level);
		assertEquals(Share.mucTieu, playScene.scene);
		Game.tap(mucTieuDialog.play);
		winAtTimeEnd();
		// The replay ends at the time limit with two stars (tile index 1), yet the saved entry
		// stays 3, so a lower result does not replace a higher one.
		assertEquals(1, winMapDialog.sao2.getCurrentTileIndex());
		assertSaved(3, 0, 3);

		Game.tap(winMapDialog.play);
		assertEquals(1, Share.level);
		assertEquals(Share.mucTieu, playScene.scene);
		Game.tap(mucTieuDialog.play);
		winAtTimeEnd();
		// Winning the next level with one star lifts the total from 3 to 4.
		assertSaved(1, 0, 4);

		Game.tap(winMapDialog.menu);
		assertTrue(Game.scene() instanceof menuScene);

		// Index 99 is the level with no next one; its stars are cleared first so only the two
		// draws below can set them.
		Share.save.mangSao[99] = 0;
		Share.save.saveMangSao(Share.save.mangSao);
		Game.play(100);
		playScene.scene = Share.map_win;
		// Drawn first at the second score mark and then at the third, so the saved stars end at 3
		// and the total rises from 4 to 7.
		Share.Score = Share.MocDiem2;
		winMapDialog.DrawDialogThangCuoc();
		Share.Score = Share.MocDiem3;
		winMapDialog.DrawDialogThangCuoc();
		SavePreference saved = new SavePreference(Game.app);
		saved.readMangSao();
		assertEquals("the last level, which has no next one, keeps its stars", 3, saved.mangSao[99]);
		assertEquals(7, saved.readTongSao());
	}

	private static void assertSaved(int stars, int next, int total) {
		SavePreference saved = new SavePreference(Game.app);
		saved.readMangSao();
		assertEquals(stars, saved.mangSao[Share.level]);
		assertEquals(next, saved.mangSao[Share.level + 1]);
		assertEquals(total, saved.readTongSao());
	}

	/**
	 * Clears the board, then sets play time one short of the limit and feeds one huge update so
	 * the next frame ends the level by time.
	 */
	private static void winAtTimeEnd() {
		while (!KTQuaMap.KTQua()) {
			Game.eatPair();
		}
		Share.playTime = Share.totalTime - 1;
		Game.engine().onUpdate(1_000_000_000L);
		Game.frames(1);
	}

	/**
	 * Counts the cells of the playing area, indexed from 1 because the grid is padded, whose tile
	 * type is above 0.
	 */
	private static int tiles() {
		int n = 0;
		for (int x = 1; x <= Share.ngang; x++) {
			for (int y = 1; y <= Share.doc; y++) {
				n += playScene.listPokemon[x][y].getType() > 0 ? 1 : 0;
			}
		}
		return n;
	}
}
