/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
	}
}
