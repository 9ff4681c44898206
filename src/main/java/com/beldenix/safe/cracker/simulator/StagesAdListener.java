/*
 * Ad listener for the stage screen whose a() callback only calls StagesActivity.loadAd() to fetch
 * another interstitial.
 */
package com.beldenix.safe.cracker.simulator;

import com.google.android.gms.ads.AdListener;

class StagesAdListener extends AdListener {
	final StagesActivity activity;
	
	StagesAdListener(StagesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// Load the next interstitial.
		activity.loadAd();
	}
}
