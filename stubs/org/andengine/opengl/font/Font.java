/* Stand-in for AndEngine (GLES2): a font of a given size; its glyphs are never drawn. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	Font(final float pSize) {
		this.mSize = pSize;
	}

	/** Nothing is drawn, so there is nothing to upload. */
	public void load() {
	}

	public float getLineHeight() {
		return this.mSize;
	}
}
