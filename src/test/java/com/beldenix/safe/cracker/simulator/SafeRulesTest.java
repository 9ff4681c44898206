/*
 * Checks SafeSimulatorActivity's lock rules and PausableCountDownTimer on a created activity whose
 * fields are set directly instead of through touches. checkLock is fed angles just inside and on
 * the edge of each window. advanceTargetAngle is called repeatedly to see which half of the dial
 * each new target lands on. A RecordingTimer subclass logs every tick so pause, resume and cancel
 * can be traced on the idled main looper.
 */
package com.beldenix.safe.cracker.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules that play on the safe rests on: lock windows, targets and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class SafeRulesTest {

	private static SafeSimulatorActivity safe() {
		// The activity's MediaPlayers need media info under Robolectric; every source is given a
		// 100 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		return Robolectric.buildActivity(SafeSimulatorActivity.class).create().get();
	}

	@Test
	public void lockHitWindowsNarrowAfterStageOneAndExcludeTheirBounds() {
		SafeSimulatorActivity safe = safe();
		// Rows of stage and half-width: stage 0 accepts within 12 degrees, stages 1 and 2 within
		// 8, stages 3 and 5 within 10. For stage 1 with the target at 50, a dial at 42 must miss
		// and one at 57.5 must hit.
		int[][] stageAndHalfWidth = {{0, 12}, {1, 8}, {2, 8}, {3, 10}, {5, 10}};
		for (int[] row : stageAndHalfWidth) {
			safe.stage = row[0];
			safe.lockOneHit = false;
			safe.targetAngle = 50;
			safe.currentAngle = 50 - row[1];
			safe.checkLock(1);
			assertFalse("stage " + row[0] + " at its bound", safe.lockOneHit);
			safe.targetAngle = 50;
			safe.currentAngle = 50 + row[1] - 0.5f;
			safe.checkLock(1);
			assertTrue("stage " + row[0] + " inside", safe.lockOneHit);
		}
	}

	@Test
	public void onlyLocksBeforeTheStagesLastMoveTheTarget() {
		SafeSimulatorActivity safe = safe();
		// Rows of stage, lock number and expected attemptCount: every lock before the stage's last
		// advances the target once and the last leaves it. So stage 0's only lock gives 0, and
		// stage 3 gives 1 for locks one and two and 0 for lock three.
		int[][] stageLockMoves = {{0, 1, 0}, {1, 1, 1}, {1, 2, 0}, {3, 1, 1}, {3, 2, 1}, {3, 3, 0}};
		for (int[] row : stageLockMoves) {
			safe.stage = row[0];
			safe.attemptCount = 0;
			safe.checkLock(row[1]);
			assertEquals("stage " + row[0] + " lock " + row[1], row[2], safe.attemptCount);
		}
	}

	@Test
	public void targetsAlternateSidesFromTheDirectionsFirstSide() {
		SafeSimulatorActivity safe = safe();
		for (boolean clockwise : new boolean[] {true, false}) {
			safe.clockwise = clockwise;
			safe.attemptCount = 0;
			for (int count = 1; count <= 4; count++) {
				safe.advanceTargetAngle();
				// Clockwise targets fall on the negative half at odd counts and counterclockwise
				// ones at even counts; for example, clockwise at count 1 expects a target in
				// (-180, 0].
				boolean negativeSide = clockwise == (count % 2 == 1);
				float target = safe.targetAngle;
				assertTrue(clockwise + " count " + count + ": " + target,
						negativeSide ? target <= 0 && target > -180 : target >= 0 && target < 180);
			}
		}
	}

	static class RecordingTimer extends PausableCountDownTimer {
		final List<Long> ticks = new ArrayList<>();
		boolean finished;

		RecordingTimer() {
			super(3000, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			ticks.add(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void pausableTimerResumesFromItsLastTickAndStaysCancelled() {
		RecordingTimer timer = new RecordingTimer();
		assertThrows(IllegalStateException.class, timer::pause);

		timer.start();
		idle(1500);
		timer.pause();
		idle(5000);
		// Over 1.5 s the 3000 ms countdown ticks at its start (3000) and after one interval
		// (2000); the 5 s pause adds no ticks.
		assertEquals(List.of(3000L, 2000L), timer.ticks);
		timer.start();
		idle(3000);
		// The resume replays the last tick.
		assertEquals(List.of(3000L, 2000L, 2000L, 1000L), timer.ticks);
		assertTrue(timer.finished);

		RecordingTimer cancelled = new RecordingTimer();
		cancelled.start();
		cancelled.cancel();
		// A start after cancel must not revive the countdown, so no finish arrives within 5 s.
		cancelled.start();
		idle(5000);
		assertFalse(cancelled.finished);
		// A cancelled countdown stays ended through a pause and a resume.
		cancelled.pause();
		cancelled.start();
		idle(5000);
		assertFalse(cancelled.finished);
	}
}
