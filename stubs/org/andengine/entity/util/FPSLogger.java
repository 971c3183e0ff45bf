/* Stand-in for AndEngine (GLES2): a frame-rate logger; it logs nothing here. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
