/*
 * Drives a round's countdown on the game screen. Each tick rewrites the timer label in whole
 * seconds and flashes it during the last ten seconds. Finishing ends the round: the locks and safe
 * are hidden, the police image and siren appear, and the restart controls are shown.
 */
package com.beldenix.safe.cracker.simulator;

import android.view.View;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SafeCountdownTimer extends PausableCountDownTimer {
	final SafeSimulatorActivity activity;
	
	SafeCountdownTimer(SafeSimulatorActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		// The locks and safe layout are hidden before the police image is shown, so only the
		// lost-round view remains.
		Toast.makeText(activity, "End of Timing", Toast.LENGTH_SHORT)
				.show();

		activity.lockOne.setVisibility(View.INVISIBLE);
		activity.lockTwo.setVisibility(View.INVISIBLE);
		activity.lockThree.setVisibility(View.INVISIBLE);
		activity.safeLayout.setVisibility(View.INVISIBLE);
		activity.policeImage.setVisibility(View.VISIBLE);

		// Play Police siren
		if (activity.policeSoundPlayer.isPlaying()) {
			activity.policeSoundPlayer.pause();
		}
		activity.policeSoundPlayer.seekTo(0);
		activity.policeSoundPlayer.start();
		// Show Restart Button
		activity.adView.setVisibility(View.VISIBLE);
		activity.repeatButton.setVisibility(View.VISIBLE);

		activity.rootLayout
				.setBackgroundResource(R.mipmap.levelbg);
		// Set back to true here after onTick cleared it below 20 s; roundOver tells the activity
		// that the round has ended.
		activity.keepScreenFlag = true;
		activity.roundOver = true;
		// The label is forced to 00 because the last tick can report up to one interval above
		// zero.
		activity.timerText.setText(activity.getString(R.string.timer)
				+ " " + "00" + " "
				+ activity.getString(R.string.seconds));
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		String strTime;

		// Below 10 s a leading zero keeps two digits: 7400 ms gives 7400 / 1000 = 7, shown as 07.
		// Integer division truncates, so 9999 ms shows 09 and anything under 1000 ms shows 00.
		if (millisUntilFinished < 10000) {
			strTime = "0"
					+ String.valueOf(millisUntilFinished / 1000);
			// Starts a new 800 ms flash on every tick in this range, so the label pulses through
			// the last ten seconds.
			YoYo.with(Techniques.Flash).duration(800L)
					.playOn(activity.timerText);
		} else {
			strTime = String.valueOf(millisUntilFinished / 1000);
		}
		// Only clears keepScreenFlag, once, when the count first drops below 20 s; onFinish sets
		// it true again.
		if (millisUntilFinished < 20000) {
			if (activity.keepScreenFlag) {
				activity.keepScreenFlag = false;
			}

		}
		activity.timerText.setText(activity.getString(R.string.timer)
				+ " " + strTime + " "
				+ activity.getString(R.string.seconds));
	}
}
