/*
 * SAX handler that builds a TexturePack. The texture element creates a BitmapTexture, an empty
 * region library and the pack around them. Each later textureregion element adds its bounds to
 * that library. The image bytes are only requested through onGetInputStream when the texture opens
 * its stream. getTexturePack returns null until a texture element has been read.
 */
package vn.calvevik.texturepackerLib;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a texture pack XML: a texture element naming its image file, then a textureregion element
 * per region with its id, source name, x, y, width and height. Subclasses open the image file.
 */
public abstract class TexturePackParser extends DefaultHandler {
    private final TextureManager mTextureManager;
    private TexturePack mTexturePack;
    private TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

    public TexturePackParser(final TextureManager pTextureManager) {
        this.mTextureManager = pTextureManager;
    }

    public TexturePack getTexturePack() {
        return this.mTexturePack;
    }

    /**
     * Supplies the stream for the file attribute's value, so a subclass decides where files are
     * read from.
     */
    protected abstract InputStream onGetInputStream(final String pFilename) throws IOException;

    @Override
    public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
        if (pQualifiedName.equals("texture")) {
            final String file = pAttributes.getValue("file");
            try {
                // The opener can be called more than once, when the bitmap's size is read and
                // again when it loads, so it must return a new stream on each call.
                final BitmapTexture texture = new BitmapTexture(this.mTextureManager, new IInputStreamOpener() {
                    @Override
                    public InputStream open() throws IOException {
                        return TexturePackParser.this.onGetInputStream(file);
                    }
                });
                this.mTexturePackTextureRegionLibrary = new TexturePackTextureRegionLibrary(texture);
                this.mTexturePack = new TexturePack(texture, this.mTexturePackTextureRegionLibrary);
            } catch (final IOException e) {
                // Wrapping the IOException lets it through the SAX callback's signature and stops
                // the parse.
                throw new SAXException("Could not load texture " + file, e);
            }
        } else if (pQualifiedName.equals("textureregion")) {
            // Needs an earlier texture element, since the library is created there. Bounds are
            // kept in x, y, width, height order, which the library's get reads by index.
            this.mTexturePackTextureRegionLibrary.put(intValue(pAttributes, "id"), new int[] {
                    intValue(pAttributes, "x"), intValue(pAttributes, "y"),
                    intValue(pAttributes, "width"), intValue(pAttributes, "height") });
        }
    }

    /**
     * A missing attribute gives null, and Integer.parseInt(null) throws NumberFormatException.
     * Both a missing and a malformed value, such as width="abc", therefore become a SAXException
     * naming the attribute.
     */
    private static int intValue(final Attributes pAttributes, final String pName) throws SAXException {
        try {
            return Integer.parseInt(pAttributes.getValue(pName));
        } catch (final NumberFormatException e) {
            throw new SAXException("Bad or missing " + pName + " attribute", e);
        }
    }
}
