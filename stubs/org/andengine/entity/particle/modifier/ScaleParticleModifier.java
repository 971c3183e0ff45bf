/* Stand-in for AndEngine (GLES2): a particle modifier; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
