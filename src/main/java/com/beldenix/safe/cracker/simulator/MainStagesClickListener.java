/*
 * Opens StagesActivity from the main menu and then finishes MainActivity; StagesActivity's back
 * handling starts a fresh MainActivity instead of returning to this one.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;
import android.view.View;

class MainStagesClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainStagesClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, StagesActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
