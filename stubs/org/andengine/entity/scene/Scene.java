/* Stand-in for AndEngine (GLES2): the root entity the engine updates, which hands touches to its touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** Not modelled: every event is hit-tested anew, whatever took the one before. */
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
	}

	/**
	 * The visible registered areas that contain the point are tried in the order they were registered; the
	 * first that returns true takes the touch, else the scene's listener gets it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (final ITouchArea area : this.mTouchAreas.toArray(new ITouchArea[0])) {
			if ((area instanceof Entity && !((Entity) area).isVisible()) || !area.contains(x, y)) {
				continue;
			}
			final float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
