/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
