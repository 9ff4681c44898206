/*
 * Leaves a round for the stage list: it stops the winner and police sound players, finishes the
 * game screen and then opens StagesActivity.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;
import android.view.View;

class BackToStagesClickListener implements View.OnClickListener {
	final SafeSimulatorActivity activity;
	
	BackToStagesClickListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.winnerSoundPlayer.stop();
		activity.policeSoundPlayer.stop();
		activity.finish();
		activity.startActivity(new Intent(activity, StagesActivity.class));
	}
}
