/* Stand-in for AndEngine (GLES2): the GL state; nothing is drawn, so it changes nothing. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
