/* Stand-in for AndEngine (GLES2): a plain holder; there are no vertex buffers to manage. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
