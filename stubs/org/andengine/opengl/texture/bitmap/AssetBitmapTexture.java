/* Stand-in for AndEngine (GLES2): a bitmap texture read from an asset. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class AssetBitmapTexture extends BitmapTexture {
	/** A missing asset fails with AssetManager's FileNotFoundException, which names the path. */
	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		super(pTextureManager, new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return pAssetManager.open(pAssetPath);
			}
		});
	}
}
