/* Stand-in for AndEngine (GLES2): how the game keeps the screen awake. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
