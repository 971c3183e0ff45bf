/* Stand-in for AndEngine (GLES2): changes particles over their life; no particles are spawned here. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
