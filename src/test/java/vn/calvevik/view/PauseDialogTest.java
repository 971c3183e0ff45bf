/*
 * Checks that back during play pauses the game, and tests the Play, Replay and Menu buttons of the
 * pause dialog. banner() scans the content view for a ViewGroup whose first child is an AdView and
 * returns that group's visibility, or -1 when there is none. seconds() pushes the engine forward
 * one second per step. bannerFromTheInfoIcon() reaches the menu's sprite_thongtin by reflection,
 * waits up to 20 seconds until it exists and its ketthuc is set, taps it and backs out. After that
 * the banner exists, hidden, before play begins.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.pritevia.sweetlinkpro.Game;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vn.calvevik.animation.aniMenuIcon;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;

/** Job 22, and job 3's play part: back in play opens the pause dialog; its Play, Replay and Menu buttons. */
@RunWith(RobolectricTestRunner.class)
public class PauseDialogTest {
	private static int banner() {
		ViewGroup content = Game.app.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof AdView) {
				return child.getVisibility();
			}
		}
		// -1 keeps "no banner view" apart from every real visibility value.
		return -1;
	}

	private static void seconds(int count) {
		for (int i = 0; i < count; i++) {
			Game.sleep(17);
			// 1_000_000_000 nanoseconds make each update one second of game time.
			Game.engine().onUpdate(1_000_000_000L);
		}
	}

	private static void bannerFromTheInfoIcon() throws Exception {
		Share.save.saveLanDau(true);
		SceneManager.getInstance().createMenu();
		Field field = menuScene.class.getDeclaredField("sprite_thongtin");
		field.setAccessible(true);
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
				&& (field.get(Game.scene()) == null || !((aniMenuIcon) field.get(Game.scene())).ketthuc);) {
			Game.frames(1);
		}
		Game.tap((aniMenuIcon) field.get(Game.scene()));
		Game.back();
		Game.frames(2);
	}

	/** Job 22 and job 3: back pauses (clock stopped, banner shown); Play resumes, Replay restarts the level, Menu leaves. */
	@Test
	public void backPausesAndTheDialogButtons() throws Exception {
		Game.launchToMenu();
		bannerFromTheInfoIcon();
		assertEquals(View.GONE, banner());
		Game.play(5);

		Game.back();
		// The sprite is kept so the test can later show that a second back opens no new dialog and
		// that Play detaches this one.
		Sprite menu = pauseDialog.menu;
		assertSame(playScene.etdialog, menu.getParent());
		assertEquals(View.VISIBLE, banner());
		Game.back();
		assertSame("a second back opens no second dialog", menu, pauseDialog.menu);
		// Three simulated seconds while paused must leave playTime where it was.
		int played = Share.playTime;
		seconds(3);
		assertEquals("the clock stops while paused", played, Share.playTime);

		Game.tap(pauseDialog.play);
		assertNull(menu.getParent());
		assertFalse(playScene.lockDialog);
		assertEquals(View.GONE, banner());
		seconds(2);
		assertTrue(Share.playTime > played);

		Game.back();
		playScene before = playScene.getInstance();
		Game.tap(pauseDialog.replay);
		// Replay has to build a new playScene, which becomes the shown scene and the static
		// instance. It starts with the clock at 0 and the goal dialog open.
		assertNotSame(before, Game.scene());
		assertSame(playScene.getInstance(), Game.scene());
		assertEquals(4, Share.level);
		assertEquals(0, Share.playTime);
		assertEquals(Share.mucTieu, playScene.scene);

		Game.tap(mucTieuDialog.play);
		Game.back();
		assertEquals(View.VISIBLE, banner());
		// The log is cleared so that only the Ads entries written on leaving through Menu are
		// checked.
		ShadowLog.clear();
		Game.tap(pauseDialog.menu);
		assertTrue(Game.scene() instanceof menuScene);
		assertNull("the collection counter's units digit leaves the bar", drawPlayScene.tt1_dv.getParent());
		assertEquals(View.GONE, banner());
		String ads = ShadowLog.getLogsForTag("Ads").toString();
		assertTrue(ads, ads.contains("interstitial requested") && ads.contains("interstitial shown"));
	}
}
