package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;
import vn.calvevik.view.menuScene;

/**
 * Job 1, and the README's start command: MainApp launched as its host does, its engine running
 * its own frames, each scene printed as it is reached: flash, intro, menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMenu() {
		Game.launch();
		BaseScene shown = null;
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !(shown instanceof menuScene);) {
			BaseScene now = SceneManager.getInstance().getCurrentScene();
			if (now != shown) {
				System.out.println("scene: " + now.getClass().getSimpleName());
				shown = now;
			}
			ShadowLooper.idleMainLooper();
			Game.sleep(20);
		}
		assertTrue(shown instanceof menuScene);
	}
}
