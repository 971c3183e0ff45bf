/* Stand-in for AndEngine (GLES2): where a particle system's particles start. */
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	void getPositionOffset(float[] pOffset);
}
