/*
 * Registered by MainPlayClickListener. Its a() callback calls loadInterstitial(), starts
 * SafeSimulatorActivity and finishes MainActivity, which are the same steps as the click's branch
 * that skips the ad.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainPlayAdListener extends AdListener {
	final MainPlayClickListener owner;

	MainPlayAdListener(MainPlayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		// Load the next interstitial.
		owner.activity.loadInterstitial();
		owner.activity.startActivity(new Intent(owner.activity,
				SafeSimulatorActivity.class));
		owner.activity.finish();

	}
}
