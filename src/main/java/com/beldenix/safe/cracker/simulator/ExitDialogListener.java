/*
 * Handles the exit dialog's button by cancelling the round's countdown, when one exists, and then
 * opening MainActivity and finishing the game screen.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final SafeSimulatorActivity activity;
	
	ExitDialogListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel timer before leaving
		if (activity.timer != null) {
			activity.timer.cancel();
		}
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
