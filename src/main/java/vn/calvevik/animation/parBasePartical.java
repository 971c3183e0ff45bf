/*
 * Particle emitter at a centre point whose getPositionOffset writes nothing into the offset array.
 */
package vn.calvevik.animation;

import org.andengine.entity.particle.emitter.BaseParticleEmitter;

public class parBasePartical extends BaseParticleEmitter{

	public parBasePartical(float pCenterX, float pCenterY) {
		super(pCenterX, pCenterY);
	}
	@Override
	public void getPositionOffset(float[] pOffset) {
		
	}

}
