/* Stand-in for AndEngine (GLES2): a node of the scene tree; its position is its top-left corner in its parent. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements ITouchArea {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	/** The rotation centre starts at the centre of the given size. */
	protected Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth / 2;
		this.mRotationCenterY = pHeight / 2;
	}

	// Tree

	public Entity getParent() {
		return this.mParent;
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	// Frames

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs this entity's update handlers, then updates its children in order. Both lists may change
	 * meanwhile: what is removed before its turn is skipped, what is added waits for the next frame.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Nothing is drawn, so this is never called by the stand-in; subclasses may still override it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	/** No GL resources to free. */
	public void dispose() {
	}

	// Geometry

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = this.mScaleY = pScale;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	/** Kept as given, even outside 0..1. */
	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	// Touch

	/**
	 * Undoes, from the root down, each entity's position, its rotation (degrees, clockwise) about its
	 * rotation centre and its scale about its middle.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pSceneX, final float pSceneY) {
		final float[] point = this.mParent == null ? new float[] { pSceneX, pSceneY } : this.mParent.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		float x = point[0] - this.mX, y = point[1] - this.mY;
		if (this.mRotation != 0) {
			final double angle = Math.toRadians(-this.mRotation), dx = x - this.mRotationCenterX, dy = y - this.mRotationCenterY;
			x = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) + this.mRotationCenterX;
			y = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) + this.mRotationCenterY;
		}
		point[0] = (x - this.mWidth / 2) / this.mScaleX + this.mWidth / 2;
		point[1] = (y - this.mHeight / 2) / this.mScaleY + this.mHeight / 2;
		return point;
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] local = this.convertSceneToLocalCoordinates(pSceneX, pSceneY);
		return local[0] >= 0 && local[1] >= 0 && local[0] < this.mWidth && local[1] < this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
