/*
 * Drops an icon to endY and then wobbles it. On engine updates more than 15 ms apart, it moves
 * down by a step that grows by 2 each time. Once y reaches endY, it runs twenty squash-and-stretch
 * steps and then sets ketthuc. The sprite attaches itself to the given entity on the update
 * thread.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniMenuIcon extends Sprite {
	private long currentTick, lastTick;
	Entity entity;
	int count,huong,congthem;
	float endX,endY;
	public boolean ketthuc;
	public aniMenuIcon(float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,Entity et,float endY) {
		super(pX, pY,pTextureRegion, vbom);
		entity=et;
		count=0;
		huong=1;
		this.endY=endY;
		ketthuc=false;
		congthem=7;
		lastTick = currentTick = System.currentTimeMillis();
        
        ResourcesManager.getInstance();
        ResourcesManager.activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	entity.attachChild(aniMenuIcon.this);
            }
    });
	}
	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        currentTick = System.currentTimeMillis();
        if(currentTick - lastTick > 15) {
            lastTick = currentTick;
            // Steps are 7, 9, 11 and so on, so the sprite can pass endY by part of the last step;
            // the wobble starts from wherever it lands.
            if(this.getY()<endY) {
            	setPosition(this.getX(),this.getY()+congthem);
            	congthem+=2;
           	}
            else{
            	if(count<5){
            		// y shifts by the same amount that height shrinks, so y + height stays fixed,
            		// and the half-width x shift keeps the horizontal centre fixed. The 3-pixel
            		// and 2-pixel phases each cancel, so after 20 steps the size is back to the
            		// original.
            		setHeight(getHeight()-3);
                	setWidth(getWidth()+3);
                	setPosition(this.getX()-1.5f,this.getY()+3);
                	count++;
            	}
            	else if(count>=5&&count<10){
            		setHeight(getHeight()+3);
                	setWidth(getWidth()-3);
                	setPosition(this.getX()+1.5f,this.getY()-3);
                	count++;
            	}
            	else if(count>=10&&count<15){
            		setHeight(getHeight()-2);
                	setWidth(getWidth()+2);
                	setPosition(this.getX()-1,this.getY()+2);
                	count++;
            	}
            	else if(count>=15&&count<20){
            		setHeight(getHeight()+2);
                	setWidth(getWidth()-2);
                	setPosition(this.getX()+1,this.getY()-2);
                	count++;
            	}
            	else
            	ketthuc=true;
            	
            	
            }
        }   
        super.onManagedUpdate(pSecondsElapsed);
	}
}
