/* Stand-in for AndEngine (GLES2): a plain holder; fonts are never uploaded. */
package org.andengine.opengl.font;

public class FontManager {
}
