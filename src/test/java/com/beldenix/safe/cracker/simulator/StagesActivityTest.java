/*
 * Robolectric tests of the stage list. openStages can mark stages one to five cleared in the
 * My_Pref shared preferences, so they are in place when the activity is set up. Each test then
 * taps stage buttons and startLevel and checks the toast, the two layouts a choice toggles, and
 * the game intent. Stage one is expected to wait for the interstitial to close on the main looper,
 * while stage six starts at once.
 */
package com.beldenix.safe.cracker.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StagesActivityTest {

	private static StagesActivity openStages(boolean allCleared) {
		if (allCleared) {
			Context context = RuntimeEnvironment.getApplication();
			// commit() writes synchronously, so the flags are stored before buildActivity runs.
			context.getSharedPreferences("My_Pref", Context.MODE_PRIVATE).edit()
					.putBoolean("stage1", true).putBoolean("stage2", true).putBoolean("stage3", true)
					.putBoolean("stage4", true).putBoolean("stage5", true).commit();
		}
		return Robolectric.buildActivity(StagesActivity.class).setup().get();
	}

	@Test
	public void lockedStageShowsToastAndKeepsTheEarlierChoice() {
		StagesActivity activity = openStages(false);
		activity.findViewById(R.id.stage_two).performClick();

		assertEquals("Please Clear the previous Stage", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.rel_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.check_layout).getVisibility());

		// Stage one is chosen, then the locked stage five is tapped; startLevel still sends 0, so
		// a refused tap keeps the earlier choice.
		activity.findViewById(R.id.stage_one).performClick();
		activity.findViewById(R.id.stage_five).performClick();
		activity.findViewById(R.id.startLevel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("stage", -1));
	}

	@Test
	public void stageOneStartsThroughTheInterstitialWithFirstLaunch() {
		StagesActivity activity = openStages(true);
		activity.findViewById(R.id.stage_one).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.check_layout).getVisibility());

		activity.findViewById(R.id.startLevel).performClick();
		// Nothing has started yet: stage one waits for the stub interstitial's posted close.
		assertNull(shadowOf(activity).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SafeSimulatorActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("stage", -1));
		assertTrue(started.getBooleanExtra("firstLaunch", false));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearedStagesUnlockStageSixWhichStartsDirectly() {
		StagesActivity activity = openStages(true);
		View stageSix = activity.findViewById(R.id.stage_six);
		assertEquals(R.mipmap.level6, shadowOf(stageSix.getBackground()).getCreatedFromResId());

		stageSix.performClick();
		// No idle is needed here, because stage six is expected to start without waiting for the
		// interstitial.
		activity.findViewById(R.id.startLevel).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		// The sixth button sends index 5: the list counts from one and the stage extra counts from
		// zero.
		assertEquals(5, started.getIntExtra("stage", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyReturnsToTheMainMenu() {
		StagesActivity activity = openStages(false);
		// The back key is sent as a down and then an up; here it leads straight to the main menu,
		// with no confirm dialog of the kind the game shows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
