package com.pritevia.sweetlinkpro;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;

/**
 * Starts the game as its host does and drives it: frames, touches on the current scene, the main
 * looper. The game keeps its state in statics, as one process per launch, so each test class runs
 * in a JVM of its own (surefire's reuseForks=false) and launches once.
 */
public final class Game {
	public static ActivityController<MainApp> controller;
	public static MainApp app;

	public static MainApp launch() {
		// Robolectric plays any media it is given, here the game's background music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(MainApp.class).setup();
		app = controller.get();
		return app;
	}

	/** Launches, stops the engine's own thread (the test runs frames from then on) and opens the menu. */
	public static MainApp launchToMenu() {
		launch();
		engine().stop();
		SceneManager.getInstance().createMenu();
		frames(2);
		return app;
	}

	public static Engine engine() {
		return app.getEngine();
	}

	public static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Runs frames with real time between them, as the game times its animations by the clock. */
	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			sleep(17);
			engine().onUpdate(17_000_000L);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs frames for about this long. */
	public static void run(long milliseconds) {
		frames((int) (milliseconds / 17) + 1);
	}

	public static void touch(float x, float y, int action) {
		scene().onSceneTouchEvent(TouchEvent.obtain(x, y, action));
		ShadowLooper.idleMainLooper();
	}

	public static void tap(float x, float y) {
		touch(x, y, TouchEvent.ACTION_DOWN);
		touch(x, y, TouchEvent.ACTION_UP);
	}

	/** A tap on the middle of an entity whose parents sit at the origin. */
	public static void tap(Entity entity) {
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	public static void sleep(long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
