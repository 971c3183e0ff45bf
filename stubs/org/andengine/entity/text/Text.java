/* Stand-in for AndEngine (GLES2): an entity showing text, sized by the font's plain measure. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
		this.setRotationCenter(this.mWidth / 2, this.mHeight / 2);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/**
	 * Fails, as the real one does, when the text has more characters (line breaks aside) than the maximum
	 * given at construction. Each character is half the font's line height wide.
	 */
	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		final int characters = pText.length() - (lines.length - 1);
		if (characters > this.mCharactersMaximum) {
			throw new IllegalArgumentException("Text of " + characters + " characters, at most " + this.mCharactersMaximum + ": " + pText);
		}
		this.mText = pText;
		int longest = 0;
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		this.mWidth = longest * this.mFont.getLineHeight() / 2;
		this.mHeight = lines.length * this.mFont.getLineHeight();
	}
}
