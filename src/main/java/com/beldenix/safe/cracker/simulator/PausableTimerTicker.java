/*
 * Platform CountDownTimer that forwards its tick and finish callbacks to a PausableCountDownTimer.
 * It writes each tick's remaining time into the owner so that a later start() resumes from that
 * point.
 */
package com.beldenix.safe.cracker.simulator;

import android.os.CountDownTimer;

class PausableTimerTicker extends CountDownTimer {
	final PausableCountDownTimer owner;

	PausableTimerTicker(PausableCountDownTimer owner,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.onFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Written before forwarding, because createTimer() builds the next ticker from
		// millisRemaining. Pausing 400 ms after a tick that reported 5000 ms resumes the count at
		// 5000 ms.
		owner.millisRemaining = millisUntilFinished;
		owner.onTick(millisUntilFinished);
	}
}
