/* Stand-in for AndEngine (GLES2): the camera fills the whole screen. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
