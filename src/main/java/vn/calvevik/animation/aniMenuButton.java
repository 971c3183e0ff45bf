package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniMenuButton extends Sprite {
	private long currentTick, lastTick;
	Entity entity;
	int count;
	public aniMenuButton(float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,Entity et) {
		super(pX, pY,pTextureRegion, vbom);
		entity=et;
		count=0;
		lastTick = currentTick = System.currentTimeMillis();
        
        ResourcesManager.getInstance();
        ResourcesManager.activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	entity.attachChild(aniMenuButton.this);
            }
    });
        // Alpha starts 1 below its current value; the 40 steps in onManagedUpdate add it back a
        // fortieth at a time.
        setAlpha(getAlpha()-1);
	}
	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        currentTick = System.currentTimeMillis();
        if(currentTick - lastTick > 15) {
            lastTick = currentTick;
            // Stops after 40 steps of +1/40, each more than 15 ms apart, so the fade-in takes over
            // 0.6 s.
            if(count<40){
            	setAlpha(getAlpha()+1/40f);
            	count++;
            }
        }   
        super.onManagedUpdate(pSecondsElapsed);	
	}
}
