/*
 * Ad listener for the game screen whose a() callback only calls the activity's requestAd().
 */
package com.beldenix.safe.cracker.simulator;

import com.google.android.gms.ads.AdListener;

class SafeAdListener extends AdListener {
	final SafeSimulatorActivity activity;
	
	SafeAdListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// Load the next interstitial.
		activity.requestAd();
	}
}
