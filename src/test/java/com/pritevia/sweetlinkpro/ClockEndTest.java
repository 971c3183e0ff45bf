package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.KTQuaMap;
import vn.calvevik.process.KiemTraNuocAn;
import vn.calvevik.view.loseDialog;
import vn.calvevik.view.mucTieuDialog;
import vn.calvevik.view.playScene;
import vn.calvevik.view.winMapDialog;

/** Job 19: the clock and the move count run down; at the end the level is lost, or won with its goals met. */
@RunWith(RobolectricTestRunner.class)
public class ClockEndTest {
	@Test
	public void clockAndMovesEndTheLevel() {
		Game.launchToMenu();
		Share.save.saveRate(-1);
		Share.save.rate = -1;
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 1);
		Game.run(1500);
		assertEquals(0, Share.playTime);
		Game.tap(mucTieuDialog.play);
		waitFor(() -> Share.playTime == 1);
		Share.playTime = Share.totalTime - 1;
		second();
		assertEquals(Share.map_play, playScene.scene);
		second();
		assertEquals(Share.map_lose, playScene.scene);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
		second();
		assertEquals(Share.totalTime, Share.playTime);

		play(4);
		second();
		assertEquals(0, Share.playTime);
		eatPair();
		assertEquals(1, Share.playTime);
		Share.playTime = Share.soLuot;
		second();
		assertEquals(Share.map_lose, playScene.scene);

		play(4);
		while (!KTQuaMap.KTQua()) {
			eatPair();
		}
		Share.playTime = Share.soLuot;
		second();
		assertEquals(Share.map_win, playScene.scene);
		Game.touch(winMapDialog.replay.getX() + 5, winMapDialog.replay.getY() + 5, TouchEvent.ACTION_DOWN);
		assertEquals("the win dialog on top takes the press", 1.2f, winMapDialog.replay.getScaleX(), 0);
	}

	private static void play(int level) {
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, level);
		Game.tap(mucTieuDialog.play);
	}

	private static void second() {
		Game.engine().onUpdate(1_000_000_000L);
		Game.frames(1);
	}

	private static void eatPair() {
		assertTrue(KiemTraNuocAn.KTraKoTrongLuc());
		tapCell(playScene.nhacX1, playScene.nhacY1);
		tapCell(playScene.nhacX2, playScene.nhacY2);
		waitFor(() -> !playScene.lockAll || playScene.lockDialog || playScene.bonus);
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
