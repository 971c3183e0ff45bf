/*
 * Base class for animated sprites that carry their own per-frame logic. A subclass puts that logic
 * in action, which onManagedUpdate calls on every frame before the normal update.
 */
package vn.calvevik.model;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated sprite whose action() runs every frame before its children are updated.
 */
public abstract class AnimateMySprite extends AnimatedSprite {

	public AnimateMySprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public abstract void action();

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// action runs first, so any change it makes to position or frame is used by this same
		// update of the animation and the children.
		action();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
