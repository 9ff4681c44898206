package com.beldenix.safe.cracker.simulator;

import android.view.View;

// Hides the safe roller once the animation ends
class HideRollerAnimatorListener implements com.b.a.b {
	final SafeSimulatorActivity activity;
	
	HideRollerAnimatorListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.b.a.a arg0) {
	}
	
	@Override
	public void b(com.b.a.a arg0) {
		// INVISIBLE rather than GONE, so the roller keeps its layout space.
		activity.safeRoller.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void c(com.b.a.a arg0) {
	}
}
