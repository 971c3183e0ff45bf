/* Stand-in for AndEngine's TexturePacker extension: a texture pack could not be read. */
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
