/*
 * Restart button handler for the game screen. Depending on interstitialAd.a(), it either calls
 * b(), or requests an ad, silences both sounds and relaunches the screen.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
	final SafeSimulatorActivity activity;
	
	RestartClickListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.interstitialAd.a() && activity.interstitialAd != null) {
			activity.interstitialAd.b();
		} else {
			// Load the next interstitial.
			activity.requestAd();
			activity.winnerSoundPlayer.stop();
			activity.policeSoundPlayer.stop();
			// getIntent() keeps the original extras, such as stage, so the restarted screen
			// replays the same stage.
			Intent intent = activity.getIntent();
			activity.finish();
			activity.startActivity(intent);
			
		}
		// Attached after either branch, so the RestartAdListener is in place whichever path the
		// click took.
		activity.interstitialAd.a(new RestartAdListener(this));
	}
}
