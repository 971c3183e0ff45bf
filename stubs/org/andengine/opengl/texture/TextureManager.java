/* Stand-in for AndEngine (GLES2): a plain holder; textures are never uploaded. */
package org.andengine.opengl.texture;

public class TextureManager {
}
