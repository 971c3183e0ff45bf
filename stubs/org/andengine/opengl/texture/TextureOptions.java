/* Stand-in for AndEngine (GLES2): how a texture is filtered; nothing is drawn. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
