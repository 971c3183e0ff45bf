/*
 * Flies a star sprite along a parabola from its start point (x, y) to the fixed point (100, 100),
 * then removes it. sinhParabol fits the curve once in the constructor. action then advances the
 * sprite on ticks more than 20 ms apart, and after 30 steps it queues disposal and detachment on
 * the update thread.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;

public class aniNgoiSao extends AnimateMySprite {

	private long currentTick,lastTick;
	private Entity entity;
	private float xDinh,yDinh;
	
	private float x,y;
	private int count;
	private float aParabol,bParabol,cParabol;
	
	public aniNgoiSao(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,Entity et,float x,float y) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		Log.e("", "sinh ngoi sao");
		xDinh=100;	
		yDinh=100;
		this.x=x;	
		this.y=y;
		entity=et;
		count=0;
		sinhParabol();
		
		ResourcesManager.getInstance();
    	ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				entity.attachChild(aniNgoiSao.this);
				
			}
    	});
    	lastTick=currentTick=System.currentTimeMillis();
	}
	@Override
	public void action(){    	
		currentTick=System.currentTimeMillis();
    	if(currentTick-lastTick>20){
    		lastTick=currentTick;
    		
    		if(count<30){
    			// X moves a thirtieth of the way toward 100 per step, and Y is the parabola at
    			// that X. For example, with x = 400, X goes 400, 390, … 110, so the last drawn
    			// point stops one step short of 100.
    			setPosition(x-count*(x-xDinh)/30, aParabol*(x-count*(x-xDinh)/30)*(x-count*(x-xDinh)/30)+bParabol*(x-count*(x-xDinh)/30)+cParabol);
    			count++;
    		}
    		else{
    			ResourcesManager.getInstance();
    			ResourcesManager.activity.runOnUpdateThread(new Runnable() {
    				@Override
    				public void run() {
    					Log.e("", "remove effect eat");
    					aniNgoiSao.this.dispose();
    					aniNgoiSao.this.clearUpdateHandlers();
    					aniNgoiSao.this.detachSelf();
    					entity.detachChild(aniNgoiSao.this);
    				}
    				});
    		}
    	}
    }
	/**
	 * Solves a, b and c so the curve passes through (100, 100), (x, y) and the midpoint of those
	 * two raised by 150 in y. x must not be 0 or 100, because x1*x2*(x1-x2) is a divisor.
	 */
	public void sinhParabol(){
		
		float x1=100,y1=100,x2=x,y2=y;
		float x3 = (x1+x2)/2 , y3 = (y1+y2)/2+150;

			cParabol =((y3*x1*x1-y1*x3*x3)*(x1*x1*x2-x1*x2*x2)-(y2*x1*x1-y1*x2*x2)*(x1*x1*x3-x1*x3*x3))/
			((x1*x1-x3*x3)*(x1*x1*x2-x1*x2*x2)-(x1*x1-x2*x2)*(x1*x1*x3-x1*x3*x3));
			bParabol = (y2*x1*x1-y1*x2*x2-cParabol*(x1*x1-x2*x2))/(x1*x1*x2-x1*x2*x2);
			aParabol = (y1-bParabol*x1-cParabol)/(x1*x1);
			Log.e("", "aparabol: "+aParabol);
			Log.e("", "bparabol: "+bParabol);
			Log.e("", "cparabol: "+cParabol);
	
	}
}
