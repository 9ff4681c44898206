/*
 * Registered by StageAdvanceTask and reached through owner.owner.activity. Its a() callback
 * requests the next ad and then performs the same stage advance as the task's branch that skips
 * the ad. For stages 0 to 4 it records the next stage as unlocked and relaunches the game at stage
 * + 1; any other stage relaunches stage 0. Any change to this mapping must be made in
 * StageAdvanceTask too.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class StageAdvanceAdListener extends AdListener {
	final StageAdvanceTask owner;

	StageAdvanceAdListener(StageAdvanceTask owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
		// Load the next interstitial.
		owner.owner.activity.requestAd();
		// Stage n from 0 to 4 stores "stage(n+1)" as true and starts stage n+1; for example, stage
		// 2 saves "stage3" and launches stage 3.
		if (owner.owner.activity.stage == 0) {
			owner.owner.activity.finish();
			// commit() writes synchronously, so the flag is stored before the next screen starts.
			// These are the same keys StagesActivity reads to unlock its buttons.
			owner.owner.activity.prefs.edit().putBoolean("stage1", true)
					.commit();
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 1));
		} else if (owner.owner.activity.stage == 1) {
			owner.owner.activity.finish();
			owner.owner.activity.prefs.edit().putBoolean("stage2", true)
					.commit();
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 2));
		} else if (owner.owner.activity.stage == 2) {
			owner.owner.activity.finish();
			owner.owner.activity.prefs.edit().putBoolean("stage3", true)
					.commit();
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 3));
		} else if (owner.owner.activity.stage == 3) {
			owner.owner.activity.finish();
			owner.owner.activity.prefs.edit().putBoolean("stage4", true)
					.commit();
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 4));
		} else if (owner.owner.activity.stage == 4) {
			owner.owner.activity.finish();
			owner.owner.activity.prefs.edit().putBoolean("stage5", true)
					.commit();
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 5));
		} else {
			// Stage5 is Over
			owner.owner.activity.finish();
			// After stage 5 no flag is saved and play wraps back to stage 0.
			owner.owner.activity.startActivity(new Intent(
					owner.owner.activity, SafeSimulatorActivity.class)
					.putExtra("stage", 0));
		}
	}
}
