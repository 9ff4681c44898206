/*
 * Animator listener that acts only when the attached animation ends, making the activity's
 * safeBackground invisible; the start, cancel and repeat callbacks are left empty.
 */
package com.beldenix.safe.cracker.simulator;

import android.view.View;

import com.nineoldandroids.animation.Animator;

// Hides the safe background once the animation ends
class HideBackgroundAnimatorListener implements Animator.AnimatorListener {
	final SafeSimulatorActivity activity;
	
	HideBackgroundAnimatorListener(SafeSimulatorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// INVISIBLE rather than GONE keeps the view's layout space, so views placed around it do
		// not move.
		activity.safeBackground.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
	}
	
	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
