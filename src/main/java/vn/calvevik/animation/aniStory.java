package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

/**
 * Fades in from alpha 0 by a fortieth per tick (more than 15 ms) and slides one pixel per tick
 * until it reaches an edge. ketthuc then becomes true and the sprite stays still. For a huong other
 * than 1, 2 or 3 it never moves and ketthuc stays false.
 */
public class aniStory  extends Sprite {
	// -- vi tri truc x, vi tri dang di van chuyen
	float vitri; 
	public boolean ketthuc;
	// -- quets story: 1. trai -> phai:, 2. phai -> trai 3. bo roi
	int huong;
	// -- thoi gian cho
	private long currentTime;
	private long lastUpdateTime;
	// -- entity se quong ve
	Entity entity;
	
	public aniStory(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom,
			Entity et,  float vt, int huong)  {
		super(pX, pY, pTextureRegion, vbom);
		
		this.entity = et;
		this.huong = huong;
		this.vitri = vt;
		this.ketthuc = false;
		
		// -- thoi gian
		lastUpdateTime = currentTime = System.currentTimeMillis();
		
		
		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				entity.attachChild(aniStory.this);
			}
		});
		
		setAlpha(getAlpha() - 1.0f);
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
			currentTime = System.currentTimeMillis();
			if (currentTime - lastUpdateTime > 15) {
				lastUpdateTime = currentTime;
				setAlpha(Math.min(getAlpha() + 1 / 40f, 1));
				// -- story di den vi tri
				if (huong == 1) {
					// Direction 1 moves right until x reaches 0. Direction 2 moves left until x is
					// 800 or less. Direction 3 moves down until y reaches 0.
					if (getX() < 0)
						setPosition(getX() + 1, getY());
					else ketthuc = true;
				} else if (huong == 2){
					if (getX() > 800)
						setPosition(getX() - 1, getY());
					else ketthuc = true;
				} else if (huong == 3){
					if (getY() < 0)
						setPosition(getX(), getY() + 1);
					else ketthuc = true;
				}
			
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
