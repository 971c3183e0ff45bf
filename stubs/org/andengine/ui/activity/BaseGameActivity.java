/* Stand-in for AndEngine (GLES2): the game activity; it makes the engine and runs the game's creation steps. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();

	/**
	 * Makes the engine and a plain view whose touches go to it, then runs onCreateResources, onCreateScene
	 * (whose scene becomes the engine's) and onPopulateScene, each after the previous one's callback.
	 */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(this.mEngine);
		this.setContentView(view);
		step(() -> this.onCreateResources(() -> step(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			step(() -> this.onPopulateScene(pScene, () -> {
			}));
		}))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}
}
