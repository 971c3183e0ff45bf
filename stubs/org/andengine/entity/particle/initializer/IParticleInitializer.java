/* Stand-in for AndEngine (GLES2): sets up each new particle; no particles are spawned here. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
