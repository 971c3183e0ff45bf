package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import vn.calvevik.animation.aniStory;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;
import vn.calvevik.view.menuScene;

/**
 * Job 1, and the README's start command: MainApp launched as its host does, its engine running
 * its own frames, each scene printed as it is reached: flash, intro, menu. The story panels and the
 * menu buttons fade in, their alpha climbing from 0 to 1.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMenu() throws Exception {
		Game.launch();
		BaseScene shown = null;
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !(shown instanceof menuScene);) {
			BaseScene now = SceneManager.getInstance().getCurrentScene();
			if (now != shown) {
				System.out.println("scene: " + now.getClass().getSimpleName());
				shown = now;
			}
			for (Field panel : now.getClass().getDeclaredFields()) {
				if (panel.getType() == aniStory.class) {
					panel.setAccessible(true);
					fading((Sprite) panel.get(now));
				}
			}
			ShadowLooper.idleMainLooper();
			Game.sleep(20);
		}
		assertTrue(shown instanceof menuScene);
		boolean fading = false;
		for (long end = System.currentTimeMillis() + 5000; menuScene.sprite_codien.getAlpha() < 0.99f && System.currentTimeMillis() < end;) {
			fading |= fading(menuScene.sprite_codien);
			Game.sleep(5);
		}
		assertTrue(fading);
	}

	/** Whether the sprite is part way through its fade-in; its alpha must lie within 0 to 1. */
	private static boolean fading(Sprite sprite) {
		float alpha = sprite == null ? 1 : sprite.getAlpha();
		assertTrue("alpha " + alpha, alpha >= 0 && alpha <= 1);
		return alpha > 0 && alpha < 1;
	}
}
