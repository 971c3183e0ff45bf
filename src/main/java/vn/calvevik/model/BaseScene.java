/*
 * Abstract AndEngine scene that every game scene extends. The constructor copies the engine,
 * activity, vertex buffer manager and camera from the ResourcesManager singleton, then builds the
 * scene by calling createScene. Subclasses supply lifecycle and key hooks. actionScene runs on
 * every frame just before the scene's normal update.
 */
package vn.calvevik.model;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public abstract class BaseScene  extends Scene {
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
    public Engine engine;
    public Activity activity;
    public static ResourcesManager resourcesManager;
    public static VertexBufferObjectManager vbom;
    public ZoomCamera camera;
 
    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------
    public BaseScene()
    {
        // resourcesManager and vbom are static but are assigned through this. Each new scene
        // overwrites them for all scenes.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = ResourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene runs inside the superclass constructor, before any subclass field
        // initializers. Code in it sees those fields at their default values.
        createScene();
    }
    
 
    // ---------------------------------------------
    // ABSTRACTION
    // ---------------------------------------------
    public abstract void createScene();
 
    public abstract void onResume();
    public abstract void onPause();
    
    public abstract void onBackKeyPressed();
    
    public abstract void onHomeKeyPressed();
    public abstract void actionScene();
    
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
    	  // Per-frame game logic runs before children are updated, so changes it makes show in the
    	  // same frame.
    	  actionScene();
    	  super.onManagedUpdate(pSecondsElapsed);
    	}
}
