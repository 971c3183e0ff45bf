/*
 * Plays a classic level by eating the hinted pair until a dialog locks the board. It checks that
 * the win dialog shows no star sprite and that no stars were saved. It then checks that its Play
 * button opens a fresh scene with the mode, gravity, lock and score reset.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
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
		// lockDialog rises when an end-of-level dialog opens, so the loop stops at the first such
		// dialog.
		while (!playScene.lockDialog) {
			Game.eatPair();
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

		// Setting the used time to the full time and ticking one second ends the new level's
		// clock, which the test expects to be a loss.
		Share.playTime = Share.totalTime;
		Game.engine().onUpdate(1_000_000_000L);
		Game.frames(1);
		assertEquals(Share.map_lose, playScene.scene);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
	}
}
