/* Stand-in for AndEngine (GLES2): something a Scene can hand touches to. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pSceneX, float pSceneY);

	float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
