/* Stand-in for AndEngine (GLES2): a texture region cut into equal tiles; its position and size are the first tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	private TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTexture, pTextureX, pTextureY, pTileWidth, pTileHeight);
		this.mTileCount = pTileCount;
	}

	/** Splits the pWidth x pHeight area at (pTextureX, pTextureY) into pColumns x pRows equal tiles. */
	public static TiledTextureRegion create(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		if (pColumns < 1 || pRows < 1) {
			throw new IllegalArgumentException("Cannot split a region into " + pColumns + " x " + pRows + " tiles");
		}
		return new TiledTextureRegion(pTexture, pTextureX, pTextureY, (float) pWidth / pColumns, (float) pHeight / pRows, pColumns * pRows);
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}
}
