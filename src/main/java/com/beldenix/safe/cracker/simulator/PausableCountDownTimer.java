package com.beldenix.safe.cracker.simulator;

import android.os.CountDownTimer;

/**
 * TIMER CLASS So we can have count down timer with pause
 */
public abstract class PausableCountDownTimer {
	/**
	 * Total duration of the countdown in millis.
	 */
	long millisInFuture = 0L;

	/**
	 * The interval in millis that the user receives callbacks
	 */
	long countDownInterval = 0L;

	/**
	 * Updated on each tick, so a resume continues from the last tick rather than the exact pause
	 * moment. Up to one interval can be replayed.
	 */
	long millisRemaining = 0L;

	CountDownTimer timer = null;

	/**
	 * Starts true so that the first start() creates and runs a timer.
	 */
	boolean paused = true;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
		this.millisRemaining = this.millisInFuture;
	}

	private void createTimer() {
		timer = new PausableTimerTicker(this, millisRemaining, countDownInterval);
	}

	public final void cancel() {
		if (timer != null)
			timer.cancel();
		// With nothing remaining, start() runs no timer again, even after a pause(): a cancelled
		// countdown stays ended.
		millisRemaining = 0;
	}

	public final synchronized PausableCountDownTimer start() {

		// Calling start() while running does nothing. It returns this so calls can be chained.
		if (paused) {
			if (millisRemaining > 0) {
				createTimer();
				timer.start();
			}
			paused = false;
		}

		return this;
	}

	public abstract void onTick(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();

	/**
	 * pause
	 */
	public void pause() {
		// Pausing before the first start(), or twice in a row, throws.
		if (paused) {
			throw new IllegalStateException(
					"CountDownTimerPausable is already in pause state, start counter before pausing it.");
		}
		timer.cancel();
		paused = true;
	}

}
