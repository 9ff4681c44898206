package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class StagesStartAdListener extends AdListener {
	final StagesActivity activity;
	
	StagesStartAdListener(StagesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// Load the next interstitial.
		activity.loadAd();
		// Must match StagesActivity's direct stage-one launch, including the "firstLaunch" extra.
		Intent firstIntent = new Intent(activity, SafeSimulatorActivity.class);
		firstIntent.putExtra("stage", 0);
		// pass boolean value if it is first launch
		firstIntent.putExtra("firstLaunch", true);
		activity.startActivity(firstIntent);
		activity.finish();
	}
}
