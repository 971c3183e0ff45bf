/*
 * Drops a text sprite to endY with a step that starts at 7 and grows by 2 each time. It then
 * squashes and stretches through four phases whose sizes and lengths come from x1, y1, x2, y2 and
 * moc1 to moc4. After the first twenty steps it sets ketthuc and swaps in smaller, longer
 * settings, so a gentler 80-step wobble repeats for as long as the sprite is updated.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniMenuText extends Sprite {
	private long currentTick, lastTick;
	Entity entity;
	int count,huong,congthem,time;
	float x1,y1,x2,y2;
	int moc1,moc2,moc3,moc4;
	
	float endX,endY;
	public boolean ketthuc;
	public aniMenuText(float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,Entity et,float endY) {
		super(pX, pY,pTextureRegion, vbom);
		entity=et;
		count=0;
		huong=1;
		this.endY=endY;
		ketthuc=false;
		congthem=7;
		time=15;
		x1=12;
		y1=6;
		x2=8;
		y2=4;
		moc1=5;
		moc2=10;
		moc3=15;
		moc4=20;
		lastTick = currentTick = System.currentTimeMillis();
        
        ResourcesManager.getInstance();
        ResourcesManager.activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	entity.attachChild(aniMenuText.this);
            }
    });
	}
	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        currentTick = System.currentTimeMillis();
        if(currentTick - lastTick > 15) {
            lastTick = currentTick;
            if(this.getY()<endY) {
            	setPosition(this.getX(),this.getY()+congthem);
            	congthem+=2;
           	}
            else{
            	if(count<moc1){
            		// Width changes by x1 while x moves by y1, which is half of x1 in both
            		// settings, so the horizontal centre stays put. y moves opposite to height,
            		// keeping y + height fixed.
            		setHeight(getHeight()-y1);
                	setWidth(getWidth()+x1);
                	setPosition(this.getX()-y1,this.getY()+y1);
                	count++;
            	}
            	else if(count>=moc1&&count<moc2){
            		setHeight(getHeight()+y1);
                	setWidth(getWidth()-x1);
                	setPosition(this.getX()+y1,this.getY()-y1);
                	count++;
            	}
            	else if(count>=moc2&&count<moc3){
            		setHeight(getHeight()-y2);
                	setWidth(getWidth()+x2);
                	setPosition(this.getX()-y2,this.getY()+y2);
                	count++;
            	}
            	else if(count>=moc3&&count<moc4){
            		setHeight(getHeight()+y2);
                	setWidth(getWidth()-x2);
                	setPosition(this.getX()+y2,this.getY()-y2);
                	count++;
            	}
            	else{
            	
            		// Each later pass has four 20-step phases of 1 pixel width and 0.5 pixel
            		// height change. This branch runs again at count 80 and sets the same values,
            		// so the cycle never ends.
            		x1=1;
            		y1=0.5f;
            		x2=1;
            		y2=0.5f;
            		moc1=20;
            		moc2=40;
            		moc3=60;
            		moc4=80;
            		count=0;
            		ketthuc=true;
            	}
            	
            	
            	
            }
        }   
        super.onManagedUpdate(pSecondsElapsed);
	}
}
