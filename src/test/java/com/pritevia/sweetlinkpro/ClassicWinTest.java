package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
import vn.calvevik.process.KiemTraNuocAn;
import vn.calvevik.view.loseDialog;
import vn.calvevik.view.playScene;
import vn.calvevik.view.winMapDialog;

/** Job 23: a cleared classic board wins without stars, Next starts the next classic level, whose clock ends in a loss. */
@RunWith(RobolectricTestRunner.class)
public class ClassicWinTest {
	@Test
	public void clearedBoardWinsAndNextGoesOn() {
		Game.launchToMenu();
		SceneManager.getInstance().createMenutoPlay(Share.coDien, 2);
		while (!playScene.lockDialog) {
			eatPair();
		}
		assertEquals(Share.time_win, playScene.scene);
		assertSame(playScene.etdialog, winMapDialog.vienkeo.getParent());
		assertNull(winMapDialog.sao1);
		assertEquals(0, new SavePreference(Game.app).readTongSao());

		BaseScene won = Game.scene();
		Game.tap(winMapDialog.play);
		assertNotSame(won, Game.scene());
		assertEquals(Share.coDien, Share.mode);
		assertEquals(2, Share.level);
		assertEquals(Share.Down, Share.trongLuc);
		assertFalse(playScene.lockDialog);
		assertEquals(0, Share.Score);

		Share.playTime = Share.totalTime;
		Game.engine().onUpdate(1_000_000_000L);
		Game.frames(1);
		assertEquals(Share.map_lose, playScene.scene);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
	}

	private static void eatPair() {
		assertTrue(KiemTraNuocAn.KTraKoTrongLuc());
		tapCell(playScene.nhacX1, playScene.nhacY1);
		tapCell(playScene.nhacX2, playScene.nhacY2);
		waitFor(() -> !playScene.lockAll || playScene.lockDialog);
	}

	private static void tapCell(int x, int y) {
		Game.tap((x + Share.xDau + 0.5f) * Share.donVi, (y + Share.yDau + 0.5f) * Share.donVi);
	}

	private static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20_000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Game.frames(1);
		}
	}
}
