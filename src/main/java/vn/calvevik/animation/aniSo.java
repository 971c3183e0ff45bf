package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

/**
 * Score-style sprite run over 40 ticks of more than 30 ms each: 15 ticks of growing and rising, 15
 * of rising only, then 10 of shrinking and fading. After that it removes itself.
 */
public class aniSo extends Sprite {
	// -- so hinh
	int count = 0;
	// -- thoi gian cho
	private long currentTime;
	private long lastUpdateTime;
	// -- entity se quong ve
	private Entity entity;

	public aniSo(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom,
			Entity et) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);

		entity = et;
		// -- thoi gian
		lastUpdateTime = currentTime = System.currentTimeMillis();

		new Sprite(1, 1, ResourcesManager.getInstance().diem_bay,
				ResourcesManager.getInstance().vbom);

		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(aniSo.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		currentTime = System.currentTimeMillis();
		if (currentTime - lastUpdateTime > 30) {
			lastUpdateTime = currentTime;

			// Over the full run the size grows 15*0.8 = 12 and shrinks 10*0.8 = 8, ending 4 px
			// larger. Alpha drops 10*0.08 = 0.8.
			if (count < 40) {
				if (count < 15) {
					// -- zoom len
					setWidth(getWidth() + 0.8f);
					setHeight(getHeight() + 0.8f);
					// -- khi zoom kich thuoc se lech ve phia 4 goc , can xe
					// tam tro lai
					setPosition(getX() - 0.4f, getY() - 0.4f - 0.5f);
				} else if (count >=15 && count < 30) {
					// -- nang len 
					setPosition(getX(), getY() - 0.5f);	
				} else if (count >= 30){
					// -- thu be ve
					setWidth(getWidth() - 0.8f);
					setHeight(getHeight() - 0.8f);
					// -- can xa tam
					setPosition(getX() + 0.4f, getY() + 0.4f - 0.5f);
					// -- lam mo
					setAlpha(getAlpha() - 0.08f);
				}
		
				// -- index anh
				count++;
			} else {
				ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						dispose();
						clearUpdateHandlers();
						detachSelf();
						entity.detachChild(aniSo.this);
					}
				});

			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
