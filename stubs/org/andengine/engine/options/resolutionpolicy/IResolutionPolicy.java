/* Stand-in for AndEngine (GLES2): how the camera is fitted to the screen; nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
