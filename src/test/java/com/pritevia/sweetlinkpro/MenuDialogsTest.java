/*
 * Drives the real menu through its info, help and settings dialogs, each opened by its icon and
 * closed by back. A banner view appears with a dialog and hides when the dialog closes. The
 * settings sliders save their values and apply them to the music player and to the click sound. A
 * final back on the bare menu must call System.exit(0), which is caught by a temporary security
 * manager, and must end the music player.
 */
package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
import vn.calvevik.view.ThongTinDialog;
import vn.calvevik.view.caiDatDialog;
import vn.calvevik.view.helpDialog;
import vn.calvevik.view.menuScene;

/** Jobs 3 (menu), 6, 7 and 8: info, help and settings open on their icons and close on back; back on the bare menu ends the game. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
	/** Info with the banner, help pages, settings knobs and logout, each closed by back, then back on the menu exits with status 0. */
	@Test
	public void dialogsOpenAndCloseOnBackThenBackEndsTheGame() throws Exception {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Keeps every MediaPlayer the game creates. The test treats the first one as the
		// background music and checks its volume and final state.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Game.launchToMenu();
		// Marking the first launch as done stops help from opening by itself over the menu.
		Share.save.saveLanDau(true);
		Share.save.readLanDau();
		Game.waitForIcons();
		// No banner view exists until a dialog asks for one.
		assertNull(banner());

		Game.tap(Game.icon("sprite_thongtin"));
		assertEquals(Share.thongTin, menuScene.manHinh);
		assertSame(menuScene.etDialog, ThongTinDialog.thongTin.getParent());
		assertEquals(View.VISIBLE, banner().getVisibility());
		Game.back();
		assertNull(ThongTinDialog.thongTin.getParent());
		assertEquals(View.GONE, banner().getVisibility());

		Game.tap(Game.icon("sprite_trogiup"));
		assertEquals(Share.troGiup, menuScene.manHinh);
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Swiping left from x 500 to 440 turns help to page 1 and moves the page marker to x2. The
		// swipe back only works once lockTime has run out, so frames run until then, for at most
		// 10 s.
		swipe(500, 440);
		assertEquals(1, helpDialog.help.getCurrentTileIndex());
		assertEquals(helpDialog.x2, helpDialog.mapSang.getX(), 0);
		for (long end = System.currentTimeMillis() + 10000; helpDialog.lockTime > 0 && System.currentTimeMillis() < end;) {
			Game.frames(1);
		}
		swipe(440, 500);
		assertEquals(0, helpDialog.help.getCurrentTileIndex());
		assertEquals(helpDialog.x1, helpDialog.mapSang.getX(), 0);
		Game.back();
		assertNull(helpDialog.help.getParent());
		assertEquals(Share.menu, menuScene.manHinh);

		Game.tap(Game.icon("sprite_caidat"));
		assertEquals(Share.caiDat, menuScene.manHinh);
		// Dragging the music knob 50 units right of its track start gives 0.25, which is both
		// saved and set on the player. 150 units on the effects track gives 0.75, a ratio of about
		// 0.005 per unit.
		drag(caiDatDialog.vien2, caiDatDialog.process2.getX() + 50);
		assertEquals(0.25f, new SavePreference(Game.app).readNhacNen(), 0.001f);
		assertEquals(0.25f, Shadows.shadowOf(players.get(0)).getLeftVolume(), 0.001f);
		drag(caiDatDialog.vien1, caiDatDialog.process1.getX() + 150);
		assertEquals(0.75f, new SavePreference(Game.app).readHieuUng(), 0.001f);
		// Logging out without a login only shows a toast. Its click sound is expected at the
		// effects volume just set.
		Game.tap(caiDatDialog.logout_fb);
		assertEquals("Please login facebook", ShadowToast.getTextOfLatestToast());
		assertEquals(0.75f, lastClickVolume(), 0.001f);
		Game.back();
		assertNull(caiDatDialog.logout_fb.getParent());
		assertEquals(Share.menu, menuScene.manHinh);

		// checkExit records the status and throws, so System.exit cannot end the test JVM.
		// checkPermission allows every other check so the test keeps running.
		SecurityManager previous = System.getSecurityManager();
		List<Integer> exits = new ArrayList<Integer>();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			Game.back();
			fail("back on the menu goes on");
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally, so the earlier manager returns even if an assertion fails.
			System.setSecurityManager(previous);
		}
		assertEquals(List.of(0), exits);
		// Exiting from the menu also released the music player.
		assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(players.get(0)).getState());
	}

	/**
	 * Sends a down, a move a quarter of the way, a move to the end and an up, all at y 240.
	 */
	private static void swipe(float fromX, float toX) {
		Game.touch(fromX, 240, TouchEvent.ACTION_DOWN);
		Game.touch(fromX + (toX - fromX) / 4, 240, TouchEvent.ACTION_MOVE);
		Game.touch(toX, 240, TouchEvent.ACTION_MOVE);
		Game.touch(toX, 240, TouchEvent.ACTION_UP);
	}

	/**
	 * Presses the knob's centre and drags it straight across to toX at the same height.
	 */
	private static void drag(Sprite knob, float toX) {
		float y = knob.getY() + knob.getHeight() / 2;
		Game.touch(knob.getX() + knob.getWidth() / 2, y, TouchEvent.ACTION_DOWN);
		Game.touch(toX, y, TouchEvent.ACTION_MOVE);
		Game.touch(toX, y, TouchEvent.ACTION_UP);
	}

	/**
	 * Gets the SoundPool from the private mSoundPool field of menuScene.mSound. It polls in 20 ms
	 * steps for up to 10 s until a click playback is recorded, then returns the left volume of the
	 * latest one.
	 */
	private static float lastClickVolume() throws Exception {
		Field pool = menuScene.mSound.getClass().getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		ShadowSoundPool sounds = Shadows.shadowOf((SoundPool) pool.get(menuScene.mSound));
		for (long end = System.currentTimeMillis() + 10000; sounds.getResourcePlaybacks(R.raw.click).isEmpty() && System.currentTimeMillis() < end;) {
			Game.sleep(20);
		}
		List<ShadowSoundPool.Playback> played = sounds.getResourcePlaybacks(R.raw.click);
		return played.get(played.size() - 1).leftVolume;
	}

	/**
	 * Returns the LinearLayout in the content view whose first child is an AdView, or null when no
	 * such view has been added.
	 */
	private static View banner() {
		ViewGroup content = Game.app.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof LinearLayout && ((LinearLayout) child).getChildAt(0) instanceof AdView) {
				return child;
			}
		}
		return null;
	}
}
