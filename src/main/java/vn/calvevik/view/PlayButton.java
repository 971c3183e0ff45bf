/*
 * Resume button of the pause dialog: it scales up on press, and on release plays the click sound,
 * posts PlayHideRunnable to hide the banner on the UI thread, then closes the dialog.
 */
package vn.calvevik.view;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

class PlayButton extends Sprite {

	PlayButton(float pX, float pY, ITextureRegion pTextureRegion,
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
		case TouchEvent.ACTION_UP:
			if (istouch) { // just finished touching the screen
				menuScene.mSound.ClickButton();
				this.setScale(1F);
				ResourcesManager.activity.runOnUiThread(new PlayHideRunnable(this));
				// This runs at once, while the banner hide waits on the UI thread; it detaches all
				// five dialog sprites, unregisters the three buttons and clears
				// playScene.lockDialog.
				pauseDialog.removeDialog();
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
