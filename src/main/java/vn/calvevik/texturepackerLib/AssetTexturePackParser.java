/*
 * Supplies the texture pack parser with input streams read from the Android assets, so every image
 * file named in a pack's XML is opened relative to one fixed asset folder.
 */
package vn.calvevik.texturepackerLib;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class AssetTexturePackParser extends TexturePackParser {
    // ===========================================================
    // Fields
    // ===========================================================

    private final AssetManager mAssetManager;
    private final String mAssetBasePath;

    // ===========================================================
    // Constructors
    // ===========================================================

    public AssetTexturePackParser(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetBasePath) {
        super(pTextureManager);

        this.mAssetManager = pAssetManager;
        this.mAssetBasePath = pAssetBasePath;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected InputStream onGetInputStream(final String filename) throws IOException {
        // The base path and file name are joined with no separator, so the base must end in a
        // slash or be empty: "gfx/" plus "a.png" opens "gfx/a.png".
        return this.mAssetManager.open(this.mAssetBasePath + filename);
    }
}
