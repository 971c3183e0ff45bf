/* Stand-in for AndEngine (GLES2): a particle initializer; no particles are spawned here, so its values are not used. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
