package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

/**
 * Sprite that pulses around a fixed centre and attaches itself to the given entity on the update
 * thread. It grows 1 px per tick for 20 ticks, then shrinks for 20, so its size stays between w,h
 * and w+20,h+20.
 */
public class aniQuaTron extends Sprite {
	// -- tu di chuyen
	float w, h;
	int count;
	int huong;
	private long currentTime;
	private long lastUpdateTime;
	// -- entity se quong ve
	Entity entity;

	public aniQuaTron(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,
			Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);

		this.entity = et;

		count = 0;
		huong = 1;
		// -- luu lai kich thuoc chuan
		w = pWidth;
		h = pHeight;

		lastUpdateTime = currentTime = System.currentTimeMillis();
		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(aniQuaTron.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		currentTime = System.currentTimeMillis();
		// A tick needs more than 10 ms of wall-clock time. pSecondsElapsed is never used, so the
		// speed does not follow frame timing.
		if (currentTime - lastUpdateTime > 10) {
			lastUpdateTime = currentTime;

			// -- to dan nho len
			// -- ngung to, co nho ve
			if (count == 20) {
				count = 0;
				if (huong == 1)
					huong = -1;
				else
					huong = 1;
			}

			// -- thu nho phong to
			setWidth(getWidth() + huong);
			setHeight(getHeight() + huong);

			// -- di chinh giua lai
			setPosition(getX() - huong * 0.5f, getY() - huong * 0.5f);
			count++;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Only the size goes back to w,h. count and huong are left as they are, so the pulse keeps its
	 * current phase.
	 */
	public void setViTri(float x, float y) {
		// -- cho ve ve kich thuoc ban dau
		setWidth(w);
		setHeight(h);
		// -- dat lai vi tinh
		setPosition(x, y);
	}

	public void removeQuaTron() {

		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Log.e("", "remove qua tron");
				// -- xoa
				clearUpdateHandlers();
				detachSelf();
				entity.detachChild(aniQuaTron.this);
			}
		});

	}

}
