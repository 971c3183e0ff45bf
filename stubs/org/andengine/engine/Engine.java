/* Stand-in for AndEngine (GLES2): runs the game's frames on its own update thread and hands it touches. */
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * While started, an update thread runs about 60 frames a second, each given the real time since the
 * one before. A frame (onUpdate) runs the runnables queued before it began, then the engine's update
 * handlers, then the scene. Frames never overlap, whichever thread runs them. Once stop() returns, no
 * frame runs until start(); called within a frame, it ends the loop after that frame.
 */
public class Engine implements View.OnTouchListener {
	private static final long FRAME_NANOSECONDS = 1_000_000_000L / 60;

	private final Camera mCamera;
	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final Object mFrameLock = new Object();
	private volatile Scene mScene;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next frame, even when called during a frame. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mRunnables) {
			this.mRunnables.add(pRunnable);
		}
	}

	public synchronized void start() {
		if (this.mUpdateThread == null) {
			this.mUpdateThread = new Thread(this::runFrames, "UpdateThread");
			this.mUpdateThread.setDaemon(true);
			this.mUpdateThread.start();
		}
	}

	/** Waits for the update thread to finish its frame and end, unless called from within a frame. */
	public void stop() {
		final Thread thread;
		synchronized (this) {
			thread = this.mUpdateThread;
			this.mUpdateThread = null;
			this.notifyAll();
		}
		if (thread == null || thread == Thread.currentThread() || Thread.holdsLock(this.mFrameLock)) {
			return;
		}
		boolean interrupted = false;
		while (thread.isAlive()) {
			try {
				thread.join();
			} catch (final InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	private void runFrames() {
		final Thread self = Thread.currentThread();
		long last = System.nanoTime();
		while (true) {
			synchronized (this.mFrameLock) {
				synchronized (this) {
					if (this.mUpdateThread != self) {
						return;
					}
				}
				final long now = System.nanoTime();
				this.onUpdate(now - last);
				last = now;
			}
			synchronized (this) {
				for (long wait; this.mUpdateThread == self && (wait = last + FRAME_NANOSECONDS - System.nanoTime()) > 0;) {
					try {
						this.wait(wait / 1_000_000, (int) (wait % 1_000_000));
					} catch (final InterruptedException e) {
						return;
					}
				}
			}
		}
	}

	/** Runs one frame of the given length on the calling thread. */
	public void onUpdate(final long pNanosecondsElapsed) {
		synchronized (this.mFrameLock) {
			final float seconds = pNanosecondsElapsed / 1_000_000_000f;
			final Runnable[] runnables;
			synchronized (this.mRunnables) {
				runnables = this.mRunnables.toArray(new Runnable[0]);
				this.mRunnables.clear();
			}
			for (final Runnable runnable : runnables) {
				runnable.run();
			}
			for (final IUpdateHandler handler : this.mUpdateHandlers) {
				handler.onUpdate(seconds);
			}
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onUpdate(seconds);
			}
		}
	}

	/**
	 * Turns the touch into camera coordinates, scaled from the view's size (raw when it has none), for the
	 * scene at the next frame.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
		final TouchEvent touch = TouchEvent.obtain(this.mCamera.getXMin() + pEvent.getX() * scaleX, this.mCamera.getYMin() + pEvent.getY() * scaleY, pEvent.getActionMasked());
		this.runOnUpdateThread(() -> {
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onSceneTouchEvent(touch);
			}
		});
		return true;
	}
}
