/* Stand-in for AndEngine (GLES2): whether the game wants music and sound; the game plays them itself. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic, mNeedsSound;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}
}
