/* Stand-in for AndEngine (GLES2): a texture made from a PNG or JPEG image, of which only the pixel size is read. */
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
	private final int mWidth, mHeight;

	/** Reads the image's size now; an image that cannot be opened fails with an IOException. */
	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		final byte[] data;
		try (InputStream in = pInputStreamOpener.open()) {
			data = in.readAllBytes();
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
	}
}
