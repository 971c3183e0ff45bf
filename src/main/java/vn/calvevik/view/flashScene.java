/*
 * Splash scene. The logo is centred on the point (400, 240) by taking half its size off each
 * coordinate, so a 200x100 logo lands at (300, 190). A one-shot two-second timer then asks
 * SceneManager for the intro. The lifecycle, key and action hooks are all empty, so back and home
 * do nothing here.
 */
package vn.calvevik.view;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;

/**
 * Shows the company logo in the middle of the screen, then hands on to the intro.
 */
public class flashScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(400 - resourcesManager.flash_logo_region.getWidth() / 2,
				240 - resourcesManager.flash_logo_region.getHeight() / 2,
				resourcesManager.flash_logo_region, vbom));
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				SceneManager.getInstance().createIntro();
			}
		}));
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public void onHomeKeyPressed() {
	}

	@Override
	public void actionScene() {
	}
}
