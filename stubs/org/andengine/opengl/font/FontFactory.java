/* Stand-in for AndEngine (GLES2): makes fonts from TTF assets. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
	private FontFactory() {
	}

	/**
	 * Checks that the asset opens; a missing one fails with an IllegalArgumentException naming it (the
	 * real one throws unchecked too).
	 */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			return new Font(pSize);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot open font asset " + pAssetPath, e);
		}
	}
}
