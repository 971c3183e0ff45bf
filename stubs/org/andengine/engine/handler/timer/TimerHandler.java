/* Stand-in for AndEngine (GLES2): calls back after some seconds of frame time, each period if auto-reset. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsPassed += pSecondsElapsed;
		// Fires once for each whole period passed: a one-shot timer only once, a period of 0 once a frame.
		while (!this.mTimerCallbackTriggered && this.mSecondsPassed >= this.mTimerSeconds) {
			this.mTimerCallbackTriggered = !this.mAutoReset;
			this.mSecondsPassed -= this.mTimerSeconds;
			this.mTimerCallback.onTimePassed(this);
			if (this.mTimerSeconds <= 0) {
				break;
			}
		}
	}

	@Override
	public void reset() {
		this.mSecondsPassed = 0;
		this.mTimerCallbackTriggered = false;
	}
}
