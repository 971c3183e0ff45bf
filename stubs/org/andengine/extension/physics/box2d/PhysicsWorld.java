/* Stand-in for AndEngine's Box2D extension: a physics world; the game makes no bodies, so there is nothing to step. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
