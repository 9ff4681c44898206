/*
 * Registered by RestartClickListener. Its a() callback requests the next ad, stops both sound
 * players and relaunches the game screen from its own launch intent, matching the click's branch
 * that skips the ad.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class RestartAdListener extends AdListener {
	final RestartClickListener owner;
	
	RestartAdListener(RestartClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void a() {
		// Load the next interstitial.
		owner.activity.requestAd();
		owner.activity.winnerSoundPlayer.stop();
		owner.activity.policeSoundPlayer.stop();
		// Read before finish() so that the relaunch carries the same extras, including the stage
		// number.
		Intent intent = owner.activity.getIntent();
		owner.activity.finish();
		owner.activity.startActivity(intent);
		
	}
}
