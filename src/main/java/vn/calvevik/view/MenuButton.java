/*
 * Pause-dialog menu button: it grows to 1.2x while pressed, and on release it restores its scale,
 * plays the click sound and posts MenuHideRunnable to the UI thread, which hides the banner and
 * builds the menu scene.
 */
package vn.calvevik.view;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

class MenuButton extends Sprite {

	MenuButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// TAKE CARE OF TOUCH EVENTS
		boolean istouch = true;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.setScale(1.2f);
			break;
		// The release resets the scale that ACTION_DOWN enlarged, and the scene switch is queued
		// on the activity's UI thread rather than run here.
		case TouchEvent.ACTION_UP:
			if (istouch) { 
				this.setScale(1F);
				menuScene.mSound.ClickButton();
				ResourcesManager.activity.runOnUiThread(new MenuHideRunnable(this));

				
			}
			break;
		case TouchEvent.ACTION_MOVE:
			if (istouch) { // touch has moved
				this.setScale(1F);
			}
			break;
		}
		return true;
	}
}
