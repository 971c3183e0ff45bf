package com.pritevia.sweetlinkpro;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import vn.calvevik.animation.aniMenuIcon;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.Share;
import vn.calvevik.process.KiemTraNuocAn;
import vn.calvevik.view.menuScene;
import vn.calvevik.view.mucTieuDialog;
import vn.calvevik.view.playScene;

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

	/** Runs frames until the condition holds, for 20 s at most. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20_000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			frames(1);
		}
	}

	/** One second of game time in one frame: the game's 1-second timers tick once. */
	public static void second() {
		engine().onUpdate(1_000_000_000L);
		frames(1);
	}

	public static void back() {
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** A menu icon, which the menu makes once its title has come down. */
	public static aniMenuIcon icon(String name) {
		try {
			Field field = menuScene.class.getDeclaredField(name);
			field.setAccessible(true);
			return (aniMenuIcon) field.get(menuScene.getInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs frames until the menu's icons have come down and take touches. */
	public static void waitForIcons() {
		waitFor(() -> icon("sprite_facebook") != null && icon("sprite_thongtin").ketthuc && icon("sprite_trogiup").ketthuc
				&& icon("sprite_caidat").ketthuc && icon("sprite_gamekhac").ketthuc && icon("sprite_facebook").ketthuc);
	}

	/** Starts an adventure level as a map door does and taps Play on its goal dialog. */
	public static void play(int level) {
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, level);
		tap(mucTieuDialog.play);
	}

	public static void tapCell(int x, int y) {
		tap((x + Share.xDau + 0.5f) * Share.donVi, (y + Share.yDau + 0.5f) * Share.donVi);
	}

	/** Taps the pair the game's own hint names and runs frames until it is eaten. */
	public static void eatPair() {
		assertTrue(KiemTraNuocAn.KTraKoTrongLuc());
		tapCell(playScene.nhacX1, playScene.nhacY1);
		tapCell(playScene.nhacX2, playScene.nhacY2);
		waitFor(() -> !playScene.lockAll || playScene.lockDialog || playScene.bonus);
	}

	public static void sleep(long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
