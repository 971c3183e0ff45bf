// Stand-in for the legacy AdMob SDK's internal n: an ad's state, holding its context (f) and its click URL appender (s).
package com.google.ads;

import android.content.Context;

public class n {
	public final Ref<Context> f;
	public final Ref<al> s;

	public n(Context context, al appender) {
		f = new Ref<>(context);
		s = new Ref<>(appender);
	}

	public static final class Ref<T> {
		private final T value;

		Ref(T value) {
			this.value = value;
		}

		public T a() {
			return value;
		}
	}
}
