package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;

/**
 * Combo banner that stays hidden until startCombo. It then counts down from 40, one step every
 * tick of more than 10 ms.
 */
public class ani_Combo extends AnimateMySprite {
	
	float x,y, w,h;
	// -- so hinh
	int count = 0;
	// -- thoi gian cho
	private long currentTime;
	private long lastUpdateTime;
	// -- entity se quong ve
	private Entity entity;

	public ani_Combo(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Entity et) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);

		entity = et;
		count = 0;
		this.x = pX;
		this.y = pY;
		this.w = pWidth;
		this.h = pHeight;
		// -- cho entity ve trong 1 singleton
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(ani_Combo.this);
			}
		});
		
		setVisible(false);
		
		lastUpdateTime = currentTime = System.currentTimeMillis();
	}
	
	public void startCombo(int combo_lapTuc) {
		// -- lenh start combo
		setVisible(true);
		// -- cho hinh len
		// combo_lapTuc: 1,2,3...
		setCurrentTileIndex(combo_lapTuc-2);
		// -- reset lai kich thuoc va vi tri
		setWidth(w);
		setHeight(h);
		setPosition(x, y);
		setAlpha(1);
		// -- count : 0->40: tu tu sang to len va tan biet
		count = 40;
	}

	public void stopCombo() {
		setVisible(false);
		
		
	}
	
	@Override
	public void action() {
			// -- bat dau chay
			currentTime = System.currentTimeMillis();
			if (currentTime - lastUpdateTime > 10) {
				lastUpdateTime = currentTime;
				
				// Counts 40 to 35 give 6 ticks of growth. Counts 34 to 1 give 34 ticks of fading,
				// 0.68 in all, which leaves alpha at about 0.32 before it is hidden.
				if (count >= 35) {
					setWidth(getWidth() + 1.2f * 2);
					setHeight(getHeight() + 1.0f * 2);
					// The x shift of 1.2 is half the 2.4 width growth. The y shift of 2 is 1 for
					// centring plus 1 of lift.
					setPosition(getX() - 0.6f * 2, getY() - 0.5f - 1.5f);
					count--;
				} else if (count < 35 && count > 0){
					setAlpha(getAlpha() - 0.02f);
					// -- can xa tam
					setPosition(getX(), getY() - 0.5f*2);
					count--;
				} else {
					// With count 0, including before any startCombo, each tick only hides the
					// banner.
					stopCombo();
				}
			}
		
	}
}
