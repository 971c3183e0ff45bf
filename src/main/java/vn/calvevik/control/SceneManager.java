/*
 * Switches the engine between game screens by building a new scene object for each screen and
 * sending every switch through setScene, which also records that scene as current.
 * createFlashScene loads flash, play and menu resources and hands the first scene to the engine's
 * creation callback.
 */
package vn.calvevik.control;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

import vn.calvevik.model.BaseScene;
import vn.calvevik.view.flashScene;
import vn.calvevik.view.introScene;
import vn.calvevik.view.mapScene;
import vn.calvevik.view.menuScene;
import vn.calvevik.view.playScene;

public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Copied once when the class initializes, so ResourcesManager.prepareManager must have run
	 * before SceneManager is first used; a later change to the manager's engine is not seen here.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	private BaseScene flashscene;
	private BaseScene menuscene;
	private BaseScene playscene;
	private BaseScene mapscene;
	private BaseScene introscene;

	private BaseScene currentScene;

	private void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void createFlashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadFlash();
		flashscene = new flashScene();
		ResourcesManager.getInstance().loadPlay();
		ResourcesManager.getInstance().loadMenu();

		getInstance().setScene(flashscene);
		pOnCreateSceneCallback.onCreateSceneFinished(flashscene);

	}

	public void createMenu() {
		menuscene = new menuScene();
		getInstance().setScene(menuscene);
	}

	public void createMenutoPlay(int mode, int level) {
		Log.e("", "create menu to play: " + mode + " " + level);
		// level arrives 1-based and is passed on 0-based: level 1 becomes 0.
		playscene = new playScene(mode, level - 1);
		getInstance().setScene(playscene);
	}

	public void createMap() {

		mapscene = new mapScene();
		getInstance().setScene(mapscene);
	}
	public void createIntro() {
		introscene = new introScene();
		getInstance().setScene(introscene);
	}
	

	public void loadPlaytoMenu() {
		// Menu resources are reloaded before the menu scene is built.
		ResourcesManager.getInstance().loadMenu();
		menuscene = new menuScene();
		getInstance().setScene(menuscene);
	}

}
