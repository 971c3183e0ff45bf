package vn.calvevik.texturepackerLib;

import java.util.HashMap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The regions of a texture pack by id, each kept as x, y, width, height in the packed image.
 */
public class TexturePackTextureRegionLibrary {
    private final ITexture mTexture;
    private final HashMap<Integer, int[]> mRegions = new HashMap<Integer, int[]>();

    public TexturePackTextureRegionLibrary(final ITexture pTexture) {
        this.mTexture = pTexture;
    }

    void put(final int pID, final int[] pBounds) {
        this.mRegions.put(pID, pBounds);
    }

    /**
     * The region with this id, split into pColumns x pRows frames.
     */
    public TiledTextureRegion get(final int pID, final int pColumns, final int pRows) {
        final int[] bounds = this.mRegions.get(pID);
        return TiledTextureRegion.create(this.mTexture, bounds[0], bounds[1], bounds[2], bounds[3], pColumns, pRows);
    }
}
