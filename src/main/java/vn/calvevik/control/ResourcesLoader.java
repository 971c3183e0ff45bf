/*
 * Turns asset files into AndEngine regions and fonts. The two image loaders share loadTexture,
 * which builds a texture for the file under gfx/ and loads it through the texture manager before a
 * single or tiled region is cut, so the regions come back ready to draw. Fonts are read by their
 * path from the assets root instead. Every method reads ResourcesManager.activity, so that field
 * must be set before the first call.
 */
package vn.calvevik.control;

import java.io.IOException;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads the game's images from the assets folder gfx/ and its fonts from assets/, each into a
 * texture of its own, with the activity that ResourcesManager.prepareManager set.
 */
public class ResourcesLoader {
	private static final String IMAGE_FOLDER = "gfx/";

	/**
	 * The region spans the whole loaded image, so its size is the image's size.
	 */
	public static ITextureRegion loadResources(String name) {
		return TextureRegionFactory.extractFromTexture(loadTexture(name));
	}

	/**
	 * Splits the whole image into equal frames, so 4 columns and 2 rows give 8 frames.
	 */
	public static TiledTextureRegion loadTileResources(String name, int columns, int rows) {
		return TextureRegionFactory.extractTiledFromTexture(loadTexture(name), columns, rows);
	}

	public static Font loadTTFFont(String name, int size, int color) {
		// Glyphs are drawn into a fixed 256x256 bilinear atlas, and the true argument turns on
		// antialiasing.
		Font font = FontFactory.createFromAsset(ResourcesManager.activity.getFontManager(),
				new BitmapTextureAtlas(ResourcesManager.activity.getTextureManager(), 256, 256,
						TextureOptions.BILINEAR), ResourcesManager.activity.getAssets(), name, size,
				true, color);
		font.load();
		return font;
	}

	private static ITexture loadTexture(String name) {
		try {
			ITexture texture = new AssetBitmapTexture(ResourcesManager.activity.getTextureManager(),
					ResourcesManager.activity.getAssets(), IMAGE_FOLDER + name);
			texture.load();
			return texture;
		} catch (IOException e) {
			// A missing or unreadable image becomes an unchecked exception, so callers need no try
			// block and loading stops at the first bad file.
			throw new IllegalStateException("Cannot load image " + name, e);
		}
	}
}
