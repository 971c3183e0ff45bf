/*
 * Checks how levels end, using the one-second ticks of Game.second. In the timed level 1, a clock
 * set to totalTime - 1 survives one tick and loses on the next, and a third tick leaves it at
 * totalTime. In level 4, playTime counts moves up to soLuot. Using up the last move loses if the
 * goals are unmet and wins once KTQuaMap.KTQua holds.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.KTQuaMap;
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
		// The clock does not start while the goal dialog is up, even after 1.5 s of frames.
		assertEquals(0, Share.playTime);
		Game.tap(mucTieuDialog.play);
		Game.waitFor(() -> Share.playTime == 1);
		Share.playTime = Share.totalTime - 1;
		Game.second();
		assertEquals(Share.map_play, playScene.scene);
		Game.second();
		assertEquals(Share.map_lose, playScene.scene);
		assertSame(playScene.etdialog, loseDialog.menu.getParent());
		Game.second();
		assertEquals(Share.totalTime, Share.playTime);

		Game.play(4);
		Game.second();
		assertEquals(0, Share.playTime);
		Game.eatPair();
		// In level 4 a tick leaves playTime at 0, and eating one pair raises it to 1.
		assertEquals(1, Share.playTime);
		Share.playTime = Share.soLuot;
		Game.second();
		assertEquals(Share.map_lose, playScene.scene);

		Game.play(4);
		// Eats pairs until the goals are met, then uses up the last move, which must now win.
		while (!KTQuaMap.KTQua()) {
			Game.eatPair();
		}
		Share.playTime = Share.soLuot;
		Game.second();
		assertEquals(Share.map_win, playScene.scene);
		// A press just inside the replay button scales it to 1.2, which shows the win dialog on
		// top takes the touch.
		Game.touch(winMapDialog.replay.getX() + 5, winMapDialog.replay.getY() + 5, TouchEvent.ACTION_DOWN);
		assertEquals("the win dialog on top takes the press", 1.2f, winMapDialog.replay.getScaleX(), 0);
	}
}
