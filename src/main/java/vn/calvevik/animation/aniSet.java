package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;

/**
 * Tiled sprite stretched between two points: its height is their distance and its rotation lines
 * it up. It shows tiles 0 to 3, one every 200 ms, then disposes and detaches itself.
 */
public class aniSet extends AnimateMySprite {
	// -- index so hinh se su dung
	int hinhDau;
	int hinhCuoi;
	int count;
	// -- vi tri diem dau , cuoi
	float startX, endX;
	float startY, endY;
	// -- thoi gian cho
	long currentTime;
	long lastUpdateTime;
	// -- entity se quong ve
	Entity entity;

	public aniSet(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Entity et,
			float x2, float y2) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);

		Log.e("", "px py: " + pX + " " + pY);

		// -- 0 - 3 : php set
		hinhDau = 0;
		hinhCuoi = 3;
		count = 0;

		this.startX = pX;
		this.endX = x2;
		this.startY = pY;
		this.endY = y2;

		this.entity = et;

		lastUpdateTime = currentTime = System.currentTimeMillis();

		// -- cho diem bay set len diem ban dau
		KhoiTaoViTri();

		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(aniSet.this);
			}
		});
	}

	@Override
	public void action() {
		currentTime = System.currentTimeMillis();
		if (currentTime - lastUpdateTime > 200) {
			lastUpdateTime = currentTime;

			setCurrentTileIndex(count);
			Log.e("", "count: " + count);

			// The tile is set before count is compared. So tile 3 is shown in the same tick that
			// queues the removal.
			if (count < hinhCuoi) {
				// -- qua sang hinh tiep theo
				count++;
			} else {
				ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						dispose();
						clearUpdateHandlers();
						entity.detachChild(aniSet.this);
					}
				});

			}
		}
	}

	/**
	 * Sets the height to the distance between the points. For example, (0,0) to (30,40) gives 50.
	 */
	public void KhoiTaoViTri() {
		// -- goc xoay: dao: a1: (0 --> -90) * -1
		// -- goc xoay: dao: a2: (0 --> 90) * 1
		// -- a1 : khi start y > end y
		// -- a2: khi start y < end y

		int congThem = 0;
		int heso=0;

		double tg;
		float deg;
		/*
		 * -- do dai pixel(canh huyen): do = sqrt( (x1 - x2)^2 + (y1 - y2)^2)
		 */
		double do_ = Math.sqrt((startX - endX) * (startX - endX)
				+ (startY - endY) * (startY - endY));
		setHeight((float) do_);

		/*
		 * -- quay canh day do qua day * tang rada do: do = (tg O)*180/3.14
		 * -- goc tg(end - start/ -(end - start)): dien ban tai mac dinh: + x
		 * huong sang - tg
		 */
		if (startX < endX) { // -- sang ben trai: tang do
			heso = -1;
			if (startY > endY) { // -- sang tren phai tang 90 do
				congThem = -90;
				
			}else congThem=0;
		} else { // -- sang phai: giam do
			heso = 1;
			if (startY > endY) { // -- sang tren trai: giam 90 do
				congThem = 90;
			}else congThem=0;
		}

		// Uses atan(dx/dy) converted with 3.14, so angles come out about 0.05% larger. For
		// example, dx/dy = 0.75 gives about 36.9 degrees. When dy is 0 the float division gives
		// infinity and the angle is about 90 degrees.
		tg = Math.atan((startX - endX)
				/ (startY - endY)) * 180 / 3.14;
		deg = (float) tg;

		// -- co up down roi
		setRotation(congThem + heso * (float) Math.sqrt(deg * deg));
		
		Log.e("", "log x: " + startX + " " + startY + " " + endX + " " + endY);
		Log.e("", "deg: " + (endX - startX) + "/" + do_ + " " + deg);
	}
}
