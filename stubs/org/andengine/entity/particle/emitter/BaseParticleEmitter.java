/* Stand-in for AndEngine (GLES2): a particle emitter around a centre point. */
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	protected float mCenterX, mCenterY;

	public BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
