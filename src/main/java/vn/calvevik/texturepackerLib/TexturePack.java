/*
 * Pairs a texture with its region library. The regions handed out by the library draw from this
 * texture, which must go through loadTexture before they show. The parser creates one pack for
 * each texture element.
 */
package vn.calvevik.texturepackerLib;

import org.andengine.opengl.texture.ITexture;

/**
 * One packed image and the library of the regions cut from it.
 */
public class TexturePack {
    private final ITexture mTexture;
    private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

    public TexturePack(final ITexture pTexture, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
        this.mTexture = pTexture;
        this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
    }

    public void loadTexture() {
        this.mTexture.load();
    }

    public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
        return this.mTexturePackTextureRegionLibrary;
    }
}
