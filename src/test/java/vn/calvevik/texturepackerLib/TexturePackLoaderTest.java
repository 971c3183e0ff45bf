/*
 * Loads texture packs from the test assets through TexturePackLoader with a texturePacker/ base
 * path. It checks two regions of pack.xml by id, size and tile count, and expects a parse
 * exception both for a pack that does not exist and for a broken one.
 */
package vn.calvevik.texturepackerLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: a texture pack XML and its image in assets, read into regions by id. */
@RunWith(RobolectricTestRunner.class)
public class TexturePackLoaderTest {
	private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
	/**
	 * JUnit creates a new test object per test, so each test gets its own loader.
	 */
	private final TexturePackLoader loader = new TexturePackLoader(new TextureManager(), "texturePacker/");

	@Test
	public void regionsById() throws TexturePackParseException {
		TexturePack pack = loader.loadFromAsset(assets, "pack.xml");
		pack.loadTexture();
		// get takes an id and then column and row counts, so region 0 is one tile and region 1 is
		// split into two columns.
		TiledTextureRegion box = pack.getTexturePackTextureRegionLibrary().get(0, 1, 1);
		// The texture is 96 wide while this region is 32 high, so the region covers only part of
		// the image.
		assertEquals(96, box.getTexture().getWidth());
		assertEquals(32f, box.getHeight(), 0);
		TiledTextureRegion states = pack.getTexturePackTextureRegionLibrary().get(1, 2, 1);
		assertEquals(2, states.getTileCount());
		assertEquals(32f, states.getWidth(), 0);
		// Two tiles each 32 wide mean region 1 spans 64 pixels across.
		assertEquals(16f, states.getHeight(), 0);
	}

	@Test
	public void aMissingPackOrImageFails() {
		assertThrows(TexturePackParseException.class, () -> loader.loadFromAsset(assets, "none.xml"));
		assertThrows(TexturePackParseException.class, () -> loader.loadFromAsset(assets, "broken.xml"));
	}
}
