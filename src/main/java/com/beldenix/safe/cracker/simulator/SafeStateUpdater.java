/*
 * Opens the next lock after a dial attempt. It reads the activity's attemptCount and stage and
 * flips the matching lockNOpened flag. It also calls checkLock, turns the lock icon green, bounces
 * its form, points the arrow for the next turn and calls resetGame() when that lock is the stage's
 * last. The unlock sound plays at the end of every run.
 */
package com.beldenix.safe.cracker.simulator;

import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SafeStateUpdater implements Runnable {
	final SafeSimulatorActivity activity;

	SafeStateUpdater(SafeSimulatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// attemptCount selects which lock may open: 1 tries lock one, or lock two on later stages
		// if lock one is already open; 2 tries lock two; 3 tries lock three.
		if (activity.attemptCount == 1) {
			// On stage 0 the first lock is the only one this code opens, so opening it also leads
			// to resetGame().
			if (activity.stage == 0) {

				// Each lock is guarded by its own opened flag, so a repeated run with the same
				// attemptCount changes nothing but the sound.
				if (!activity.lockOneOpened) {

					activity.checkLock(1);
					activity.lockOneOpened = true;

					((ImageView) activity.findViewById(R.id.one_lock))
							.setImageResource(R.drawable.lock_green);
					YoYo.with(Techniques.RubberBand).duration(800L)
							.playOn(activity.findViewById(R.id.one_form));
					// On stage 0 the arrow is changed only when clockwise is set; otherwise the
					// current image stays.
					if (activity.clockwise) {
						((ImageView) activity.findViewById(R.id.safe_arrows))
								.setImageResource(R.drawable.safe_arrow_right);
					}

					// reset game
					if (activity.stage == 0) {
						activity.resetGame();
					}
				}
			} else {
				// Later stages: open the first lock, then the second
				if (!activity.lockOneOpened) {
					// On stages after 0, a first attempt opens lock one and points the arrow right
					// for clockwise and left otherwise; lock two's branch reverses that, so the
					// direction alternates between locks.
					activity.checkLock(1);
					activity.lockOneOpened = true;

					((ImageView) activity.findViewById(R.id.one_lock))
							.setImageResource(R.drawable.lock_green);
					YoYo.with(Techniques.RubberBand).duration(800L)
							.playOn(activity.findViewById(R.id.one_form));
					if (activity.clockwise) {
						((ImageView) activity.findViewById(R.id.safe_arrows))
								.setImageResource(R.drawable.safe_arrow_right);
					} else {
						((ImageView) activity.findViewById(R.id.safe_arrows))
								.setImageResource(R.drawable.safe_arrow_left);
					}
				} else {
					// Open the second lock
					if (activity.lockOneOpened && !activity.lockTwoOpened) {
						// Reached when attemptCount is 1 but lock one is already open, letting the
						// next attempt open the second lock.
						activity.checkLock(2);
						activity.lockTwoOpened = true;

						((ImageView) activity.findViewById(R.id.two_lock))
								.setImageResource(R.drawable.lock_green);
						YoYo.with(Techniques.RubberBand).duration(800L)
								.playOn(activity.findViewById(R.id.two_form));

						if (activity.clockwise) {
							((ImageView) activity.findViewById(R.id.safe_arrows))
									.setImageResource(R.drawable.safe_arrow_left);
						} else {
							((ImageView) activity.findViewById(R.id.safe_arrows))
									.setImageResource(R.drawable.safe_arrow_right);
						}
						// reset game
						if (activity.stage == 1 || activity.stage == 2) {
							// Stages 1 and 2 end at two locks, so resetGame() is called here for
							// them only.
							activity.resetGame();
						}
					}
				}
			}
		} else if (activity.attemptCount == 2) {
			// Lock two opens only once lock one is open, which enforces the lock order when
			// attemptCount reaches 2.
			if (activity.lockOneOpened && !activity.lockTwoOpened) {
				activity.checkLock(2);
				activity.lockTwoOpened = true;

				((ImageView) activity.findViewById(R.id.two_lock))
						.setImageResource(R.drawable.lock_green);
				YoYo.with(Techniques.RubberBand).duration(800L)
						.playOn(activity.findViewById(R.id.two_form));

				if (activity.clockwise) {
					((ImageView) activity.findViewById(R.id.safe_arrows))
							.setImageResource(R.drawable.safe_arrow_left);
				} else {
					((ImageView) activity.findViewById(R.id.safe_arrows))
							.setImageResource(R.drawable.safe_arrow_right);
				}
				// reset game
				if (activity.stage == 1 || activity.stage == 2) {
					activity.resetGame();
				}
			}
		} else if (activity.attemptCount == 3) {
			// Lock three needs lock two open first. resetGame() follows for stages 3 to 5, the
			// stages that use three locks.
			if (activity.lockTwoOpened && !activity.lockThreeOpened) {

				activity.checkLock(3);
				activity.lockThreeOpened = true;

				((ImageView) activity.findViewById(R.id.three_lock))
						.setImageResource(R.drawable.lock_green);
				YoYo.with(Techniques.RubberBand).duration(800L)
						.playOn(activity.findViewById(R.id.three_form));
				if (activity.clockwise) {
					((ImageView) activity.findViewById(R.id.safe_arrows))
							.setImageResource(R.drawable.safe_arrow_left);
				} else {
					((ImageView) activity.findViewById(R.id.safe_arrows))
							.setImageResource(R.drawable.safe_arrow_right);
				}
				// reset game
				if (activity.stage == 3 || activity.stage == 4
						|| activity.stage == 5) {
					activity.resetGame();
				}
			}
		}

		// Play Unlock Sound

		if (activity.unlockSoundPlayer.isPlaying()) {
			// Pausing and rewinding to 0 restarts the click from its beginning even when attempts
			// come quickly.
			activity.unlockSoundPlayer.pause();
		}
		activity.unlockSoundPlayer.seekTo(0);
		activity.unlockSoundPlayer.start();
	}
}
