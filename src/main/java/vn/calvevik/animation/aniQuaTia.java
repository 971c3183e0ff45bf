/*
 * Pulses and spins a sprite attached to the given entity. On ticks more than 20 ms apart, it grows
 * or shrinks by 1 pixel each way about its centre and turns 1 degree. huong flips every 20 steps,
 * so the size swings between the starting size and 20 pixels larger.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class aniQuaTia extends Sprite {
	private long currentTick, lastTick;
	Entity entity;
	int count, huong;
	float w, h;

	public aniQuaTia(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom, Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
		entity = et;
		count = 0;
		huong = 1;
		w = pWidth;
		h = pHeight;
		lastTick = currentTick = System.currentTimeMillis();

		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				entity.attachChild(aniQuaTia.this);
			}
		});

	}

	/**
	 * Size returns to the starting size, but count and huong keep their phase, so a call during a
	 * shrinking run takes the sprite below that size until the next flip.
	 */
	public void setViTri(float x, float y) {

		this.setWidth(w);
		this.setHeight(h);
		this.setPosition(x, y);
	}

	public void removeQuaTia() {
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Log.e("", "remove qua tia");
				aniQuaTia.this.clearUpdateHandlers();
				aniQuaTia.this.detachSelf();
				entity.detachChild(aniQuaTia.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		currentTick = System.currentTimeMillis();
		if (currentTick - lastTick > 20) {
			lastTick = currentTick;
			if (count == 20) {
				count = 0;
				if (huong == 1)
					huong = -1;
				else
					huong = 1;
			}

			setWidth(getWidth() + huong);
			setHeight(getHeight() + huong);
			setPosition(getX() - huong * 0.5f, getY() - huong * 0.5f);
			// The rotation centre is reset after each resize, so the sprite keeps turning about
			// its middle. At 1 degree per step, a full turn takes 360 steps, which is over 7.2 s.
			setRotationCenter(getWidth() / 2, getHeight() / 2);
			setRotation(getRotation() + 1);
			count++;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
