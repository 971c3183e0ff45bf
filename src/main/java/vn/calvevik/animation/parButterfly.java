/*
 * Builds a sprite particle system and configures its initializers and modifiers in the
 * constructor. Particles spawn with additive blending, a random velocity and rotation and a yellow
 * tint, then grow, turn white and fade out. Once configured, the system queues its own attachment
 * to the given parent entity on the update thread. The update override only resets a 50 ms
 * wall-clock timer before passing control to the base update.
 */
package vn.calvevik.animation;

import android.opengl.GLES20;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;

public class parButterfly extends SpriteParticleSystem {
	private Entity entity;
	private long T1;
	private long T2;
	int huong;
	public parButterfly(IParticleEmitter pParticleEmitter, float pRateMinimum,
			float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Entity et)
	{
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,
				pTextureRegion, pVertexBufferObjectManager);
		entity = et;
		
		huong = 1;
		
		T2 = T1 = System.currentTimeMillis();
		
		// Source alpha with GL_ONE adds each particle's colour onto what lies behind it, so
		// overlapping particles brighten.
		this.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// Each particle draws its velocity from x between 45 and -45 and y between 0 and 150 units
		// per second.
		this.addParticleInitializer(new VelocityParticleInitializer<Sprite>(45, -45, 0,
				+150));
		// Constant acceleration of 5 in x and -11 in y, applied on top of the initial velocity.
		this.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(+5f,
				-11));
		this.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		// Red 1, green 1, blue 0 gives every particle a yellow start colour.
		this.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 0));

		// Particles expire 6.5 s after spawning, once the alpha modifier has faded them out. The
		// scale modifier runs from 0.5 to 2.0 over the first 5 s.
		this.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));

		this.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f,
				2.0f));
		// Arguments run from, to per channel: red and green stay 1 while blue goes 0 to 1, so
		// yellow turns white between 2.5 s and 5.5 s.
		this.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f,
				5.5f, 1, 1, 1, 1, 0, 1));
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f,
				6.5f, 1, 0));
		
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				entity.attachChild(parButterfly.this);
			}
		});
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		T2 = System.currentTimeMillis();
		// The timer is reset here, but nothing else depends on it.
		if (T2 - T1 > 50) {
			T1 = T2;
	
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
