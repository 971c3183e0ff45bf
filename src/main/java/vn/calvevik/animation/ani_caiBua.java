/*
 * Attaches a sprite to the given entity on the update thread, then turns it by -3 degrees around
 * its corner at (width, height) on each tick that comes more than 8 ms after the last. After 20
 * such turns it asks removeBua to clear its update handlers and detach it from that entity.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class ani_caiBua extends Sprite {
	// -- thoi gian cho
	private long currentTime;
	private long lastUpdateTime;
	// -- xoay bao lieu lan je?
	int count;
	// -- entity se quong ve
	Entity entity;

	public ani_caiBua(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,
			Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
		this.entity = et;

		// Twenty steps of -3 degrees give a total turn of -60 degrees before removal starts.
		count = 20;

		lastUpdateTime = currentTime = System.currentTimeMillis();

		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				entity.attachChild(ani_caiBua.this);
			}
		});
	}

	public void removeBua() {
		// Detaching is posted to the update thread rather than done inside the running update
		// pass.
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Log.e("", "remove qua tia");
				clearUpdateHandlers();
				detachSelf();
				entity.detachChild(ani_caiBua.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		currentTime = System.currentTimeMillis();
		// Ticks follow wall-clock milliseconds, not pSecondsElapsed, so the frame rate does not
		// change the step size.
		if (currentTime - lastUpdateTime > 8) {
			lastUpdateTime = currentTime;

			if (count > 0) {				
				// The pivot is the sprite's far corner, so it swings around that corner instead of
				// spinning about its centre.
				this.setRotationCenter(getWidth(), getHeight());
				setRotation(getRotation() - 3);
				count--;
			} else
				removeBua();
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

}
