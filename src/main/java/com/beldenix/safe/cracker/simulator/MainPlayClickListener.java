/*
 * Play button handler for MainActivity. Depending on interstitial.a(), it either calls
 * interstitial.b(), or loads the next interstitial and goes straight to SafeSimulatorActivity.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;
import android.view.View;

class MainPlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainPlayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Show ad first
		if (activity.interstitial.a() && activity.interstitial != null) {
			activity.interstitial.b();
		} else {
			// Load the next interstitial.
			activity.loadInterstitial();
			activity.startActivity(new Intent(activity,
					SafeSimulatorActivity.class));
			activity.finish();
		}
		// Runs after either branch, so a MainPlayAdListener is attached whichever path the click
		// took.
		activity.interstitial.a(new MainPlayAdListener(this));
	}
}
