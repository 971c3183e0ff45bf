/* Stand-in for AndEngine (GLES2): a texture of known pixel size. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	/** Nothing is drawn, so there is nothing to upload. */
	void load();
}
