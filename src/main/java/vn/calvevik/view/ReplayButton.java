/*
 * Replay button of the pause dialog: it enlarges while held, and on release restores its scale,
 * plays the click sound, posts ReplayHideRunnable to hide the banner, and asks SceneManager to
 * start play again.
 */
package vn.calvevik.view;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;

class ReplayButton extends Sprite {

	ReplayButton(float pX, float pY, ITextureRegion pTextureRegion,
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
				this.setScale(1F);
				menuScene.mSound.ClickButton();
				ResourcesManager.activity.runOnUiThread(new ReplayHideRunnable(this));
				// The current Share.mode is passed with Share.level+1, so a level of 2 is passed
				// as 3; the banner hide is only queued and may run after this call.
				SceneManager.getInstance().createMenutoPlay(Share.mode, Share.level+1);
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
