/*
 * Shows a sprite that grows and fades on a parent entity, then clears the shared
 * drawPlayScene.checkVP flag and removes itself. The constructor queues attachment on the update
 * thread. Each update more than 20 ms after the last step widens and heightens the sprite by 2 and
 * shifts it up-left by 1 so it stays centred. It also lowers alpha by 0.03, for 25 steps.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.process.drawPlayScene;

public class ani_suDungVP extends Sprite{
	private Entity entity;
	
	private int count;
	private long T1;
	private long T2;
	
	public ani_suDungVP(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		entity=et;
		count=25;
		T2 = T1 = System.currentTimeMillis();
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(ani_suDungVP.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		T2 = System.currentTimeMillis();
		if (T2 - T1 > 20) {
			T1 = T2;	
			if(count>0){
				setWidth(getWidth()+2);
				setHeight(getHeight()+2);
				setPosition(getX()-1,getY()-1);
				setAlpha(getAlpha()-0.03f);
				count--;
			}else {
				
				Log.e("", "check VP = "+drawPlayScene.checkVP);
			    // Reached once count hits 0, after 25 steps and a total alpha drop of 0.75.
			    drawPlayScene.checkVP=false;
			    ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			    	@Override
			    	public void run() {
			    		dispose();
			    		clearUpdateHandlers();
			    		detachSelf();
			    		entity.detachChild(ani_suDungVP.this);
			    	}
			    });
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
