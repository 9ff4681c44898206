/*
 * Robolectric tests that play SafeSimulatorActivity through real touch events. touch turns an
 * angle into a point 80 px from the centre of the safe layout. turnToTargetAndHold drags the dial
 * a degree at a time, first to a point 20 degrees short of the target, then onto it, then idles a
 * second, and win repeats that once per lock. The activity is opened with a stage extra through an
 * ActivityController kept in fields, so later steps can pause and resume it, read its fields and
 * players, and check the intent it starts on Next, Back, Restart or the back key.
 */
package com.beldenix.safe.cracker.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class SafeSimulatorActivityTest {
	private ActivityController<SafeSimulatorActivity> controller;
	private SafeSimulatorActivity activity;

	@Before
	public void registerMedia() {
		// The host's set-up: MediaPlayer needs media info under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Built through setup(), so the activity is resumed before the test acts; the controller is
	 * kept for later lifecycle steps.
	 */
	private SafeSimulatorActivity open(Intent intent) {
		controller = Robolectric.buildActivity(SafeSimulatorActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	private SafeSimulatorActivity openStage(int stage) {
		return open(new Intent(Intent.ACTION_MAIN).putExtra("stage", stage));
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private void touch(int action, int angle) {
		View safe = activity.findViewById(R.id.safe_layout);
		// Half a degree further out, so the activity's whole-degree cast lands on angle.
		double radians = Math.toRadians(angle + (angle < 0 ? -0.5 : 0.5));
		// Angles run clockwise from straight up: 0 is above the centre and 90 is to its right,
		// since screen y grows downward.
		float x = safe.getWidth() / 2 + (float) (80 * Math.sin(radians));
		float y = safe.getHeight() / 2 - (float) (80 * Math.cos(radians));
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		safe.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags the dial a degree at a time to the target, from far enough to be heard, and holds. */
	private void turnToTargetAndHold() {
		// Starts the drag at the activity's savedAngle, truncated to whole degrees.
		int from = (int) activity.savedAngle;
		// Kept off ±180, where the touch angle would wrap to the other side.
		int target = Math.max(-179, Math.min(179, Math.round(activity.targetAngle)));
		// A point 20 degrees on the zero side of the target: a target of 50 gives 30 and one of
		// -50 gives -30, so the last leg always covers 20 degrees.
		int far = target + (target > 0 ? -20 : 20);
		touch(MotionEvent.ACTION_DOWN, from);
		// Integer.signum steps one degree toward far on each pass; when from already equals far,
		// the loop is skipped.
		for (int a = from; a != far; a += Integer.signum(far - a)) {
			touch(MotionEvent.ACTION_MOVE, a);
		}
		for (int a = far; a != target; a += Integer.signum(target - a)) {
			touch(MotionEvent.ACTION_MOVE, a);
		}
		// Sent on its own because both loops stop one step short of their end value.
		touch(MotionEvent.ACTION_MOVE, target);
		touch(MotionEvent.ACTION_UP, target);
		// One second of main-looper time passes with the finger lifted on the target; the tests
		// expect the lock to be open by then.
		idle(1000);
	}

	private void win(int locks) {
		for (int i = 0; i < locks; i++) {
			turnToTargetAndHold();
		}
	}

	@Test
	public void roundStartsWithTheStagesLocksAndFullTime() {
		// Only create() runs here and no time is idled, so the expected text is the round's
		// initial 90 seconds.
		activity = Robolectric.buildActivity(SafeSimulatorActivity.class).create().get();
		assertEquals(View.VISIBLE, visibility(R.id.one_form));
		assertEquals(View.GONE, visibility(R.id.two_form));
		assertEquals(View.GONE, visibility(R.id.three_form));
		assertEquals(View.VISIBLE, visibility(R.id.safe_arrows));
		assertEquals("Time: 90 sec", ((TextView) activity.findViewById(R.id.timer)).getText().toString());

		activity = Robolectric.buildActivity(SafeSimulatorActivity.class,
				new Intent(Intent.ACTION_MAIN).putExtra("stage", 4)).create().get();
		assertEquals(View.VISIBLE, visibility(R.id.two_form));
		assertEquals(View.VISIBLE, visibility(R.id.three_form));
		assertEquals(R.drawable.safe_close_roller_5,
				shadowOf(activity.safeRoller.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void holdingTheDialOnTargetOpensEachLockAndTheLastWins() {
		openStage(1);
		turnToTargetAndHold();
		assertEquals(R.drawable.lock_green, shadowOf(activity.lockOne.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.lock_orange, shadowOf(activity.lockTwo.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, visibility(R.id.next_button));
		// Stage one's click played on the way; reaching the target pauses it for the target sound.
		assertTrue(EnumSet.of(State.STARTED, State.PAUSED, State.PLAYBACK_COMPLETED)
				.contains(shadowOf(activity.sound1Player).getState()));

		turnToTargetAndHold();
		assertEquals(R.drawable.lock_green, shadowOf(activity.lockTwo.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, visibility(R.id.next_button));
		assertEquals(View.VISIBLE, visibility(R.id.back_main));
		assertTrue(activity.winnerSoundPlayer.isPlaying());
		// After 600 ms the roller and safe background are expected to be hidden.
		idle(600);
		assertEquals(View.INVISIBLE, visibility(R.id.safe_roller));
		assertEquals(View.INVISIBLE, visibility(R.id.backgrounds_safe));
	}

	@Test
	public void turningOnPastHalfATurnReachesATargetOnTheOtherSide() {
		openStage(0);
		int target = Math.max(-179, Math.min(179, Math.round(activity.targetAngle)));
		// side has the opposite sign to the target. For a target of -60, side is 1: the dial rests
		// at 170, the finger goes down at -90 and moves to 40, 130 degrees on. That carries 170
		// through 180 to 300, which is -60.
		int side = target < 0 ? 1 : -1;
		// Rest the dial at 170 on the target's far half, then take it a quarter turn back and turn
		// on through 180 to the target.
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_MOVE, 170 * side);
		touch(MotionEvent.ACTION_UP, 170 * side);
		touch(MotionEvent.ACTION_DOWN, -90 * side);
		for (int a = -90 * side; a != target + 100 * side; a += side) {
			touch(MotionEvent.ACTION_MOVE, a);
		}
		touch(MotionEvent.ACTION_MOVE, target + 100 * side);
		// No ACTION_UP here: the finger stays on the target while a second is idled.
		idle(1000);
		assertEquals(R.drawable.lock_green, shadowOf(activity.lockOne.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void countdownPausesWithTheScreenAndEndsWithThePolice() {
		openStage(0);
		TextView timer = activity.findViewById(R.id.timer);
		// The first tick comes just after the start, a little under 90 s.
		idle(5000);
		assertEquals("Time: 84 sec", timer.getText().toString());
		idle(75000);
		assertEquals("Time: 09 sec", timer.getText().toString());

		// Pausing the activity is expected to freeze the countdown: 20 s paused leave it at 09
		// sec, and 10 s after the resume it runs out.
		controller.pause();
		idle(20000);
		controller.resume();
		assertEquals("Time: 09 sec", timer.getText().toString());
		idle(10000);
		assertEquals("End of Timing", ShadowToast.getTextOfLatestToast());
		assertEquals("Time: 00 sec", timer.getText().toString());
		assertEquals(View.VISIBLE, visibility(R.id.police));
		assertEquals(View.VISIBLE, visibility(R.id.repeat));
		assertEquals(View.INVISIBLE, visibility(R.id.safe_layout));
	}

	@Test
	public void nextAfterAWinRecordsTheStageAndStartsTheNext() {
		openStage(0);
		win(1);
		activity.findViewById(R.id.next_button).performClick();
		// Next is expected to act only after a delay, so 600 ms are idled before the next stage's
		// intent is read.
		idle(600);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, started.getIntExtra("stage", -1));
		// Winning stage index 0 is expected to write stage1 in My_Pref, the same key the stage
		// list tests set to mark a stage cleared.
		assertTrue(activity.getSharedPreferences("My_Pref", Context.MODE_PRIVATE).getBoolean("stage1", false));
		assertTrue(activity.isFinishing());

		// Stage index 5 has three locks, and Next after it is expected to wrap to stage 0.
		openStage(5);
		win(3);
		activity.findViewById(R.id.next_button).performClick();
		idle(600);
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("stage", -1));
	}

	@Test
	public void backAfterAWinOpensTheStageList() {
		openStage(0);
		win(1);
		activity.findViewById(R.id.back_main).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StagesActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(activity.winnerSoundPlayer.isPlaying());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartAfterBeingCaughtStartsTheSameStage() {
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("stage", 2);
		open(intent);
		// 91 s runs past the 90-second round, so the screen with the repeat button is up before
		// the click.
		idle(91000);
		activity.findViewById(R.id.repeat).performClick();
		idle(10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, started.getIntExtra("stage", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyAsksBeforeLeavingTheGame() {
		openStage(0);
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The second press opens a fresh dialog, so it is fetched again through
		// getLatestAlertDialog.
		pressBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Sends a down and then an up, because Activity handles back on the up that follows a tracked
	 * down.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
