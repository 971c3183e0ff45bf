/*
 * Reads a texture pack description in XML and builds a TexturePack from it. loadFromAsset opens
 * the file under the base path and hands the stream to load. load runs a SAX parse with an
 * AssetTexturePackParser as the content handler, and that handler opens the images the XML names
 * from the same asset base path. Stream and SAX failures are rethrown as
 * TexturePackParseException, and load closes the stream it is given whether parsing succeeds or
 * fails.
 */
package vn.calvevik.texturepackerLib;

import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.StreamUtils;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TexturePackLoader {
    // ===========================================================
    // Fields
    // ===========================================================

    private final TextureManager mTextureManager;
    private final String mAssetBasePath;

    // ===========================================================
    // Constructors
    // ===========================================================

    public TexturePackLoader(final TextureManager pTextureManager) {
        // An empty base path means asset paths are used exactly as given.
        this(pTextureManager, "");
    }

    public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
        this.mTextureManager = pTextureManager;
        this.mAssetBasePath = pAssetBasePath;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
        try {
            // Only the XML path includes pAssetPath's folders; textures are resolved against the
            // base path alone. With base "gfx/" and path "packs/a.xml", a texture "a.png" opens as
            // "gfx/a.png".
            return this.load(pAssetManager, pAssetManager.open(this.mAssetBasePath + pAssetPath));
        } catch (final IOException e) {
            throw new TexturePackParseException("Could not load " + this.getClass().getSimpleName() + " data from asset: " + pAssetPath, e);
        }
    }

    public TexturePack load(final AssetManager pAssetManager, final InputStream pInputStream) throws TexturePackParseException {
        try {
            final SAXParserFactory spf = SAXParserFactory.newInstance();
            final SAXParser sp = spf.newSAXParser();
            final XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities; parsers lacking these features keep their defaults
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (final SAXException e) {
            }
            // A new handler is built for each call, because the pack it returns is assembled from
            // the callbacks of this one parse.
            final TexturePackParser texturePackerParser = new AssetTexturePackParser(this.mTextureManager, pAssetManager, this.mAssetBasePath);
            xr.setContentHandler(texturePackerParser);
            // The parse is synchronous, so the handler's pack is complete when parse returns and
            // can be read on the next line.
            xr.parse(new InputSource(new BufferedInputStream(pInputStream)));
            return texturePackerParser.getTexturePack();
        }catch(final SAXException e){
            throw new TexturePackParseException(e);
        } catch (final ParserConfigurationException e) {
            // A parser configuration failure yields null rather than an exception, so callers of
            // load and loadFromAsset can receive a null pack.
            return null;
        } catch (final IOException e) {
            throw new TexturePackParseException(e);
        } finally{
            // This runs on success and on every failure path, including the null return.
            StreamUtils.close(pInputStream);
        }
    }
}
