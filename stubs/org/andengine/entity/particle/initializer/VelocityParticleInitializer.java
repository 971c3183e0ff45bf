/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
