/*
 * Ad listener held by MainActivity whose overridden a() callback only calls back into the
 * activity's loadInterstitial().
 */
package com.beldenix.safe.cracker.simulator;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity activity;

	MainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Load the next interstitial.
		activity.loadInterstitial();
	}
}
