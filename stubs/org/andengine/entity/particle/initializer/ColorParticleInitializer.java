/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
