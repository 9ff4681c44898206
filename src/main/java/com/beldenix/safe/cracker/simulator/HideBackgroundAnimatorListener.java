package com.beldenix.safe.cracker.simulator;

import android.view.View;

// Hides the safe background once the animation ends
class HideBackgroundAnimatorListener implements com.b.a.b {
	final SafeSimulatorActivity activity;
	
	HideBackgroundAnimatorListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.b.a.a arg0) {
	}
	
	@Override
	public void b(com.b.a.a arg0) {
		// INVISIBLE rather than GONE, so the background keeps its layout space.
		activity.safeBackground.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void c(com.b.a.a arg0) {
	}
}
