/*
 * On click, posts a StageAdvanceTask to run 500 ms later on a Handler created on the clicking
 * thread, and that task moves play on to the next stage.
 */
package com.beldenix.safe.cracker.simulator;

import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener {
	final SafeSimulatorActivity activity;
	
	DelayedClickListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Handler h = new Handler();
		h.postDelayed(new StageAdvanceTask(this), 500);
	}
}
