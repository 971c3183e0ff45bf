/* Stand-in for AndEngine (GLES2): a camera that could zoom; the game never zooms it. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
