package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.model.SavePreference;
import vn.calvevik.model.Share;
import vn.calvevik.view.helpDialog;
import vn.calvevik.view.mapScene;
import vn.calvevik.view.menuScene;

/** Jobs 7 (first launch) and 5: help opens by itself 1.5 s into the first launch and saves lanDau; then adventure reaches mapScene. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchHelpTest {
	/** Help opens after 1.5 s on the first launch, lanDau is saved, back closes it and the adventure button opens the map. */
	@Test
	public void helpOpensByItselfThenAdventureOpensTheMap() {
		long start = System.currentTimeMillis();
		Game.launchToMenu();
		assertFalse(new SavePreference(Game.app).readLanDau());
		assertEquals(Share.menu, menuScene.manHinh);
		for (long end = start + 20000; menuScene.manHinh != Share.troGiup && System.currentTimeMillis() < end;) {
			Game.frames(1);
		}
		assertEquals(Share.troGiup, menuScene.manHinh);
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertEquals(menuScene.etDialog, helpDialog.help.getParent());
		assertTrue(new SavePreference(Game.app).readLanDau());

		Game.app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.frames(2);
		assertNull(helpDialog.help.getParent());
		assertEquals(Share.menu, menuScene.manHinh);

		Game.tap(menuScene.sprite_phieuluu);
		assertTrue(Game.scene() instanceof mapScene);
	}
}
