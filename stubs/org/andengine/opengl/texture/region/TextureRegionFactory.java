/* Stand-in for AndEngine (GLES2): cuts texture regions out of whole textures. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}

	public static TiledTextureRegion extractTiledFromTexture(final ITexture pTexture, final int pTileColumns, final int pTileRows) {
		return TiledTextureRegion.create(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), pTileColumns, pTileRows);
	}
}
