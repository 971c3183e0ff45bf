/*
 * Launches the game, records each MediaPlayer as Robolectric creates it, and counts engine frames
 * through an update handler. It then checks that pausing the controller stops both the music and
 * the frame count, and that resuming starts both again.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.engine.handler.IUpdateHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import vn.calvevik.control.SceneManager;
import vn.calvevik.view.menuScene;

/** Job 2: pausing reaches the current scene (music paused, engine stopped), resuming the music. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseAndResume() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Set before launch so the menu's music player is the first one captured, which is why
		// players.get(0) is taken as the music.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Game.launch();
		// Scene creation is posted to the engine's update thread, so the loop below waits until
		// the menu is the current scene.
		Game.app.runOnUpdateThread(() -> SceneManager.getInstance().createMenu());
		AtomicInteger frames = new AtomicInteger();
		Game.engine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				frames.incrementAndGet();
			}

			@Override
			public void reset() {
			}
		});
		while (!(Game.scene() instanceof menuScene)) {
			Game.sleep(20);
		}
		// Drains posted main-thread work so playback started by the menu has run before isPlaying
		// is checked.
		ShadowLooper.idleMainLooper();
		MediaPlayer music = players.get(0);
		assertTrue(music.isPlaying());

		Game.controller.pause();
		assertFalse(music.isPlaying());
		// An unchanged count after a 200 ms wait shows no frames ran; after resuming, the same
		// wait must raise it.
		int stoppedAt = frames.get();
		Game.sleep(200);
		assertEquals("the engine runs no frames while paused", stoppedAt, frames.get());

		Game.controller.resume();
		assertTrue(music.isPlaying());
		Game.sleep(200);
		assertTrue(frames.get() > stoppedAt);
	}
}
