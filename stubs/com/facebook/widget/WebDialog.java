// Stand-in for the Facebook Android SDK's WebDialog: a blank dialog that posts nothing and completes, on the main looper, as closed without a post id.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {
	/** The parameters the dialog was built with (name, caption, link, picture...). */
	final Bundle params;
	private final OnCompleteListener listener;

	WebDialog(Context context, Bundle params, OnCompleteListener listener) {
		super(context);
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		new Handler(Looper.getMainLooper()).post(() -> {
			dismiss();
			if (listener != null)
				listener.onComplete(new Bundle(), null);
		});
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, params, listener);
		}
	}
}
