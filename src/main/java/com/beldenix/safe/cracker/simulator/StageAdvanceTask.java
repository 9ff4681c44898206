/*
 * Runs 500 ms after a DelayedClickListener click to move from the finished stage to the next one.
 * Depending on interstitialAd.a(), it either calls b(), or requests an ad and immediately
 * relaunches the game at the next stage. A StageAdvanceAdListener is then attached; its callback
 * repeats the same stage mapping.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

class StageAdvanceTask implements Runnable {
	final DelayedClickListener owner;

	StageAdvanceTask(DelayedClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Show the interstitial if it is loaded
		if (owner.activity.interstitialAd.a() && owner.activity.interstitialAd != null) {
            // On this path the stage change is left to the StageAdvanceAdListener attached below.
            owner.activity.interstitialAd.b();
		} else {
			// Load the next interstitial.
            owner.activity.requestAd();

			// start Next Stage

			if (owner.activity.stage == 0) {
                // Stage n from 0 to 4 finishes this screen, marks "stage(n+1)" cleared and starts
                // stage n+1; for example, stage 4 saves "stage5" and opens stage 5.
                owner.activity.finish();
                // commit() writes synchronously, so StagesActivity sees the unlocked stage as soon
                // as it reads these prefs.
                owner.activity.prefs.edit().putBoolean("stage1", true).commit();
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 1));
			} else if (owner.activity.stage == 1) {
                owner.activity.finish();
                owner.activity.prefs.edit().putBoolean("stage2", true).commit();
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 2));
			} else if (owner.activity.stage == 2) {
                owner.activity.finish();
                owner.activity.prefs.edit().putBoolean("stage3", true).commit();
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 3));
			} else if (owner.activity.stage == 3) {
                owner.activity.finish();
                owner.activity.prefs.edit().putBoolean("stage4", true).commit();
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 4));
			} else if (owner.activity.stage == 4) {
                owner.activity.finish();
                owner.activity.prefs.edit().putBoolean("stage5", true).commit();
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 5));
			} else {
				// Stage5 is Over
                owner.activity.finish();
                // Stage 5, or any value above 4, saves nothing and sends play back to stage 0.
                owner.activity.startActivity(new Intent(owner.activity,
						SafeSimulatorActivity.class).putExtra("stage", 0));
			}

		}

        // Attached whichever branch ran, so the listener is present for any later a() callback.
        owner.activity.interstitialAd.a(new StageAdvanceAdListener(this));

	}
}
