/*
 * Intro scene that plays a five-panel story over a background and then opens the menu. createScene
 * centers the camera on the screen and resets the sequence state. It draws the background and
 * registers an FPS logger plus a zero-gravity physics world. It then runs readDataMap and attaches
 * the container entity the panels are added to. Each call to actionScene advances the sequence by
 * at most one step. The back key and pause/resume do nothing here, and the home key pauses
 * menuScene.mBg.
 */
package vn.calvevik.view;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.util.GLState;

import vn.calvevik.animation.aniStory;
import vn.calvevik.control.SceneManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.Share;

public class introScene extends BaseScene{
	Entity entity ;
	aniStory story1,story2,story3,story4,story5;
	int dem;
	boolean checkStory1;
	private PhysicsWorld mPhysicsWorld;
	private int w,h;
	@Override
	public void createScene() {
		this.w=Share.width;
		this.h=Share.height;
		// Centering the camera at half the screen size puts world (0,0) at the screen's corner.
		camera.setCenter(w/2, h/2);
		dem = 1;
		entity = new Entity();
		checkStory1 = true;
		draw();
		engine.registerUpdateHandler(new FPSLogger());
		// The world steps 30 times per second with zero gravity and without sleeping bodies, using
		// 8 velocity and 1 position iteration.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false,8, 1);
		registerUpdateHandler(this.mPhysicsWorld);
		// The object is built only for what its constructor does, and no reference is kept.
		new readDataMap(activity);
		// The panel container is attached after the background added by draw(), so the panels are
		// drawn above it.
		this.attachChild(entity);
	}
	@Override
	public void onBackKeyPressed() {
		
	}
	@Override
	public void onHomeKeyPressed() {
		menuScene.mBg.pause();
	}
	// plays the story panels one after another, each starting when the previous one has finished
	@Override
	public void actionScene() {
		// This branch must be checked first, because story1 is null until it runs. A panel keeps
		// setting ketthuc once it has arrived, so each later panel is created only while it does
		// not exist yet. The menu follows the last panel.
		if(checkStory1){
			checkStory1 = false;
			// Story1 starts one panel width off the left edge at the top. Story2 starts past the
			// right edge, and story3 and story4 repeat that below them. Story5 starts above the
			// top.
			story1 = new aniStory(-resourcesManager.story1.getWidth(), 0,
					resourcesManager.story1, vbom, entity, 0,1);
		} else if (story2 == null && story1.ketthuc) {
			story1.ketthuc = false;
			story2 = new aniStory(w+resourcesManager.story2.getWidth(),0,
					resourcesManager.story2, vbom, entity, w,1);
		} else if (story3 == null && story2 != null && story2.ketthuc) {
			story2.ketthuc = false;
			story3 = new aniStory(-resourcesManager.story2.getWidth(), resourcesManager.story1.getHeight(),
					resourcesManager.story3, vbom, entity, 0,1);
		} else if(story4 == null && story3 != null && story3.ketthuc){
			story3.ketthuc=false;
			story4 = new aniStory(w+resourcesManager.story2.getWidth(), resourcesManager.story2.getHeight(),
					resourcesManager.story4, vbom, entity, w,1);
		}else if(story5 == null && story4 != null && story4.ketthuc){
			story4.ketthuc=false;
			story5 = new aniStory(resourcesManager.story1.getWidth(), -resourcesManager.story5.getHeight(),
					resourcesManager.story5,vbom, entity, 0,1);
		}else if(story5 != null && story5.ketthuc){
			// Clearing the flag before createMenu means the menu is created only once for the last
			// panel's finish.
			story5.ketthuc=false;
			SceneManager.getInstance().createMenu();
		}
	}
	@Override
	public void onPause() {
		
	}
	@Override
	public void onResume() {
		
	}

	private void draw() {
		this.attachChild(new Sprite(0, 0, resourcesManager.menu_bg_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering softens color banding when the background texture is drawn.
				pGLState.enableDither();
			}
		});
	}
}
