package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

/**
 * Star that flies from its start point to (x2, y2). Each tick it grows 0.5 px, turns 5 degrees and
 * fades 0.03 in alpha while still in the first half of its path. When it passes the end point it
 * disposes and detaches itself.
 */
public class aniSaoBay extends Sprite {
	// -- vi tri diem dau, cuoi va ham duong thang
	float startX, startY;
	float endX, endY;
	float aDuongThang, bDuongThang;
	// -- thoi gian cho
	private long currentTime;
	private long lastUpdateTime;
	// -- entity se quong ve
	Entity entity;
	// -- huong ban bay: 1. ben phai 2.ben trai
	int huong;

	public aniSaoBay(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,
			Entity et, float x2, float y2) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);

		this.entity = et;

		this.startX = pX;
		this.startY = pY;
		this.endX = x2;
		this.endY = y2;

		// 1 means moving right and 2 moving left, both along the line y = ax + b. With equal x the
		// line has no finite slope, so 3 moves down (y grows) and 4 moves up. 4 is also used when
		// both points are the same.
		if (this.startX != this.endX)
			if (this.startX < this.endX)
				this.huong = 1;
			else
				this.huong = 2;
		else if (this.startY < this.endY)
			this.huong = 3;
		else
			this.huong = 4;

		// -- khoi tao thoi gian chay
		lastUpdateTime = currentTime = System.currentTimeMillis();

		// -- tinh duong thang
		sinhDuongThang();

		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(aniSaoBay.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		currentTime = System.currentTimeMillis();
		// A tick needs more than 5 ms of wall-clock time.
		if (currentTime - lastUpdateTime > 5) {
			lastUpdateTime = currentTime;

			// -- con hien thi
			switch (huong) {
			case 1: // -- tren xuong phai
				if (this.getX() <= this.endX) {
					setWidth(getWidth() + 0.5f);
					setHeight(getHeight() + 0.5f);
					 // -- di chinh giua lai
					this.setPosition(this.getX() + 1.3f - 0.25f, aDuongThang
							* (this.getX() + 1.3f) + bDuongThang - 0.25f);
					// -- quay
					this.setRotationCenter(getWidth() / 2, getHeight() / 2);
					this.setRotation(this.getRotation() + 5);
					if (this.getX() < (this.endX + this.startX) / 2)
						this.setAlpha(getAlpha() - 0.03f);
				} else
					// -- dung lai
					this.stopSao();
				break;
			case 2: // -- tren xuong trai
				if (this.getX() > this.endX) {
					setWidth(getWidth() + 0.5f);
					setHeight(getHeight() + 0.5f);
					 // -- di chinh giua lai
					this.setPosition(this.getX() - 1.3f - 0.25f, aDuongThang
							* (this.getX() - 1.3f) + bDuongThang - 0.25f);
					// -- quay
					this.setRotationCenter(getWidth() / 2, getHeight() / 2);
					this.setRotation(this.getRotation() + 5);

					if (this.getX() > (this.endX + this.startX) / 2)
						this.setAlpha(getAlpha() - 0.03f);
				} else
					// -- dung lai
					this.stopSao();
				break;
			case 3: // -- tren xuong duoi
				if (this.getY() <= this.endY) {
					setWidth(getWidth() + 0.5f);
					setHeight(getHeight() + 0.5f);
					 // -- di chinh giua lai
					this.setPosition(this.getX() - 0.25f, this.getY() + 1.3f
							- 0.25f);
					// -- quay
					this.setRotationCenter(getWidth() / 2, getHeight() / 2);
					this.setRotation(this.getRotation() + 5);

					if (this.getY() < (this.endY + this.startY) / 2)
						this.setAlpha(getAlpha() - 0.03f);
				} else
					// -- dung lai
					this.stopSao();
				break;
			case 4: // -- duoi len tren
				if (this.getY() > this.endY) {
					setWidth(getWidth() + 0.5f);
					setHeight(getHeight() + 0.5f);
					 // -- di chinh giua lai
					this.setPosition(this.getX() - 0.25f, this.getY() - 1.3f
							- 0.25f);
					// -- quay
					this.setRotationCenter(getWidth() / 2, getHeight() / 2);
					this.setRotation(this.getRotation() + 5);

					if (this.getY() > (this.endY + this.startY) / 2)
						this.setAlpha(getAlpha() - 0.03f);
				} else
					// -- dung lai
					this.stopSao();
				break;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Solves y = ax + b through both points. For example, start (10,20) and end (30,60) give b =
	 * (600-600)/(-20) = 0 and a = (20-60)/(10-30) = 2. With equal x this is a float division by
	 * zero, so a and b become infinite or NaN. Cases 3 and 4 never read them.
	 */
	public void sinhDuongThang() {
		// -- ham bac 1: y = ax + b
		bDuongThang = (startX * endY - endX * startY) / (startX - endX);
		aDuongThang = (startY - endY) / (startX - endX);
	}

	// -- cho sao dung lai voi anpha = 0
	public void stopSao() {
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				dispose();
				clearUpdateHandlers();
				detachSelf();
				entity.detachChild(aniSaoBay.this);
			}
		});
	}
}
