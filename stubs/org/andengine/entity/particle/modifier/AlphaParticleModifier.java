/* Stand-in for AndEngine (GLES2): a particle modifier; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
