/*
 * Moves a small sprite along the parabola y = a*x^2 + b*x + c given at construction. Each update
 * more than 20 ms after the last step moves x by 2 in a randomly chosen direction and recomputes
 * y. After 100 steps it queues its own disposal and detachment on the update thread. It attaches
 * to the given parent the same way in its constructor.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class particleTest extends Sprite{
	Entity entity;
	int count;
	float aParabol;
	float bParabol;
	float cParabol;
	int huong;
	
	long T1;
	long T2;
	public particleTest(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Entity et,float aParabol,float bParabol,float cParabol) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		entity =et;
		count=0;	
		this.aParabol = aParabol;
		this.bParabol = bParabol;
		this.cParabol = cParabol;
		// A random 0 or 1 picks the direction: 1 moves right, -1 moves left.
		if (getRandom(0, 1)==0) {
			huong = 1;
		}else {
			huong = -1;
		}
		T2 = T1 = System.currentTimeMillis();
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(particleTest.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		T2 = System.currentTimeMillis();
		if (T2 - T1 > 20) {
			T1 = T2;
		
			if(count<100){
				
				// Example: with x=200 and huong=-1 the new x is 198, and y = a*198*198 + b*198 +
				// c.
				setPosition(getX()+huong*2, (aParabol*(getX()+huong*2)*(getX()+huong*2) + (bParabol*(getX()+huong*2))+cParabol));
				count++;
				
			}
			else 
			{
				
				ResourcesManager.getInstance();
				ResourcesManager.activity.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
					    particleTest.this.dispose();
					    particleTest.this.clearUpdateHandlers();
					    particleTest.this.detachSelf();
					    entity.detachChild(particleTest.this);
						
					}
				});
				
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	 /**
	  * Math.random() is below 1, so the cast gives min to max inclusive; getRandom(0,1) returns 0
	  * or 1 with equal odds.
	  */
	 public static int getRandom(int min, int max) {
	        return (int) (Math.random() * ((max-min) + 1)) + min;
	    }

}
