// Stand-in for the legacy AdMob SDK's internal ad manager d: gives a message handler the ad's state and click tracker.
package com.google.ads.internal;

import com.google.ads.n;

public class d {
	private final n state;
	private final g tracker;

	public d(n state, g tracker) {
		this.state = state;
		this.tracker = tracker;
	}

	public n i() {
		return state;
	}

	public g n() {
		return tracker;
	}
}
