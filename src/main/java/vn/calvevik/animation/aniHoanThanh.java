/*
 * Plays a one-shot expand-and-fade effect. The sprite first attaches itself to the given entity.
 * Then, on engine updates more than 50 ms apart, it grows 1 pixel each way about its centre and
 * loses 0.03 alpha. After twenty such steps it detaches itself.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniHoanThanh extends Sprite {

	long currentTick, lastTick;
	Entity entity;
	private int count;
	public aniHoanThanh(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		entity=et;
		// After twenty steps the sprite is 20 pixels wider and taller and 0.6 less opaque, and
		// only then does remove() run.
		count=20;
		lastTick = currentTick = System.currentTimeMillis();
        
        ResourcesManager.getInstance();
        // Attaching is queued on the engine's update thread, so the constructor can run from
        // another thread without changing the scene graph mid-update.
        ResourcesManager.activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	entity.attachChild(aniHoanThanh.this);
            }
    });
	}
	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        currentTick = System.currentTimeMillis();
        if(currentTick - lastTick > 50) {
            lastTick = currentTick;
            
            if(count>0){
            	setWidth(getWidth()+1);
            	setHeight(getHeight()+1);
            	setPosition(getX()-0.5f,getY()-0.5f);
            	setAlpha(getAlpha()-0.03f);
            	count--;
            }
            else remove();
        }   
        super.onManagedUpdate(pSecondsElapsed);
    }
	public void remove(){
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				clearUpdateHandlers();
				detachSelf();
			}
		});
	}
	
}
