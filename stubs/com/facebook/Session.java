// Stand-in for the Facebook Android SDK's Session: signing in is local (no server, no token) and state changes reach the callbacks on the main looper.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {
	private static volatile Session active;
	private final List<StatusCallback> callbacks = new CopyOnWriteArrayList<>();
	private SessionState state = SessionState.CREATED;
	private List<String> permissions = Collections.emptyList();

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	/** No token is cached here, so there is never a session to restore. */
	public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle saved) {
		return null;
	}

	public static void saveSession(Session session, Bundle outState) {
	}

	public synchronized SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return getState() == SessionState.OPENED;
	}

	public boolean isClosed() {
		return getState() == SessionState.CLOSED;
	}

	public String getAccessToken() {
		return null;
	}

	public synchronized List<String> getPermissions() {
		return permissions;
	}

	public void addCallback(StatusCallback callback) {
		if (!callbacks.contains(callback))
			callbacks.add(callback);
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public void openForRead(OpenRequest request) {
		open(request);
	}

	public void openForPublish(OpenRequest request) {
		open(request);
	}

	/** Grants the permissions later, on the main looper, if the session is still open then. */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		post(() -> {
			synchronized (this) {
				if (state != SessionState.OPENED)
					return;
				List<String> granted = new ArrayList<>(permissions);
				for (String permission : request.permissions)
					if (!granted.contains(permission))
						granted.add(permission);
				permissions = granted;
			}
		});
	}

	/** Signing in finishes no activity here, so there is nothing to hand on. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/** May be called from any thread; a closed session stays closed. */
	public void closeAndClearTokenInformation() {
		synchronized (this) {
			if (state == SessionState.CLOSED)
				return;
			state = SessionState.CLOSED;
			permissions = Collections.emptyList();
		}
		post(() -> tell(SessionState.CLOSED));
	}

	/** Only a session not yet opening, open or closed opens; it is OPENED later, with the permissions asked. */
	private synchronized void open(OpenRequest request) {
		if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED)
			return;
		state = SessionState.OPENING;
		if (request.callback != null)
			addCallback(request.callback);
		post(() -> {
			synchronized (this) {
				if (state != SessionState.OPENING)
					return;
				state = SessionState.OPENED;
				permissions = request.permissions;
			}
			tell(SessionState.OPENED);
		});
	}

	private void tell(SessionState newState) {
		for (StatusCallback callback : callbacks)
			callback.call(this, newState, null);
	}

	private static void post(Runnable change) {
		new Handler(Looper.getMainLooper()).post(change);
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private StatusCallback callback;
		private List<String> permissions = Collections.emptyList();

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		/** Every way signs in locally here. */
		public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}

	public static class NewPermissionsRequest {
		private final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}
}
