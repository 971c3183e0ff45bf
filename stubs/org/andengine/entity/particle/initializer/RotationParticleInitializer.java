/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
