/*
 * Robolectric tests that drive the main menu as a user would: each test opens a fully set-up
 * MainActivity, clicks one button and checks the activity it starts or the dialog it shows. Play
 * is expected to start nothing until the main looper runs, because the stub interstitial reports
 * its close through a posted message. Stages starts its screen at once, and Help shows a dialog
 * that its neutral button closes.
 */
package com.beldenix.safe.cracker.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu, as the launcher opens it. README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void openMenu() {
		// setup() runs create, start and resume, so onCreate has already asked for the first
		// interstitial before any click.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void menuShowsItsButtonsAndBanner() {
		assertEquals("Play", ((Button) activity.findViewById(R.id.play_button)).getText().toString());
		assertEquals("Stages", ((Button) activity.findViewById(R.id.stages_button)).getText().toString());
		assertEquals("Help", ((Button) activity.findViewById(R.id.help_button)).getText().toString());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void playStartsStageOneThroughTheInterstitial() {
		activity.findViewById(R.id.play_button).performClick();
		// The interstitial is showing: the game starts once it is closed.
		assertNull(shadowOf(activity).peekNextStartedActivity());
		// Delivers the close that the stub interstitial posted to the main looper; only after this
		// is the game activity expected.
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SafeSimulatorActivity.class.getName(), started.getComponent().getClassName());
		// Play sends no stage extra, whereas the stage list passes the chosen index.
		assertFalse(started.hasExtra("stage"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void stagesOpensTheStageList() {
		activity.findViewById(R.id.stages_button).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StagesActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpShowsTheHelpDialogAndOkClosesIt() {
		activity.findViewById(R.id.help_button).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.help_section), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.help_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The dismissal goes through the main looper, so it is idled before the dialog's state is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
