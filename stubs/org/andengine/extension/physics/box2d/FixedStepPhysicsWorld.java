/* Stand-in for AndEngine's Box2D extension: a physics world stepped at a fixed rate (it has no bodies). */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
	}
}
