/*
 * Stage selection screen. It loads a banner and an interstitial ad, then reads which stages are
 * cleared from the "My_Pref" preferences and gives each unlocked stage button its image. Tapping a
 * stage button that is unlocked records it in selectedStage and swaps the visible layouts.
 * startLevel then opens SafeSimulatorActivity with a "stage" extra, for most stages through the
 * interstitial check and an ad listener.
 */
package com.beldenix.safe.cracker.simulator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lets the player choose a stage.
 */
public class StagesActivity extends Activity implements View.OnClickListener {

	/**
	 * Holds nothing useful until onCreate replaces it with the AD_UNIT_ID string resource.
	 */
	private static String adUnitId = "";
	private InterstitialAd interstitialAd;

	private Button stageOneButton, stageTwoButton, stageThreeButton,
			stageFourButton, stageFiveButton, stageSixButton;
	private RelativeLayout levelLayout;
	private LinearLayout checkLayout;
	private ImageView startLevelButton;
	/**
	 * Defaults to 0, so pressing startLevel before choosing a stage starts stage 0.
	 */
	private int selectedStage = 0;
	/**
	 * Stage N's flag unlocks the button for the following stage; there is no flag for stage one
	 * because it is always open.
	 */
	boolean stage1Cleared = false;
	boolean stage2Cleared = false;
	boolean stage3Cleared = false;
	boolean stage4Cleared = false;
	boolean stage5Cleared = false;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stages_layout);

		// Initialize admob
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The banner gets its own request, separate from the interstitial's, which loadAd()
		// creates.
		AdRequest adRequest = new AdRequest.Builder().a();
		adView.a(adRequest);

		adUnitId = getResources().getString(R.string.AD_UNIT_ID);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.a(adUnitId);
		Log.d("Ad ID", "ID" + adUnitId);
		// The listener must be set before loadAd() so that its a() callback, which calls loadAd()
		// again, applies to the first ad.
		interstitialAd.a(new StagesAdListener(this));
		loadAd();

		stageOneButton = (Button) findViewById(R.id.stage_one);
		stageTwoButton = (Button) findViewById(R.id.stage_two);
		stageThreeButton = (Button) findViewById(R.id.stage_three);
		stageFourButton = (Button) findViewById(R.id.stage_four);
		stageFiveButton = (Button) findViewById(R.id.stage_five);
		stageSixButton = (Button) findViewById(R.id.stage_six);
		levelLayout = (RelativeLayout) findViewById(R.id.rel_layout);
		checkLayout = (LinearLayout) findViewById(R.id.check_layout);
		startLevelButton = (ImageView) findViewById(R.id.startLevel);
		// Restore preferences
		prefs = getSharedPreferences("My_Pref", MODE_PRIVATE);
		// Retrieve Stages cleared from shared Preference
		if (!stage1Cleared) {
			// Each flag starts false on a new activity, so this branch runs and takes the stored
			// value, defaulting to false when the key was never written.
			stage1Cleared = prefs.getBoolean("stage1", false);
		} else {
			stage1Cleared = false;
		}
		if (!stage2Cleared) {
			stage2Cleared = prefs.getBoolean("stage2", false);
		} else {
			stage2Cleared = false;
		}
		if (!stage3Cleared) {
			stage3Cleared = prefs.getBoolean("stage3", false);
		} else {
			stage3Cleared = false;
		}
		if (!stage4Cleared) {
			stage4Cleared = prefs.getBoolean("stage4", false);
		} else {
			stage4Cleared = false;
		}
		if (!stage5Cleared) {
			stage5Cleared = prefs.getBoolean("stage5", false);
		} else {
			stage5Cleared = false;
		}

		// Set Background images
		if (stage1Cleared) {
			// Button images are offset by one: clearing stage one unlocks the look of button two,
			// and so on up to stage five unlocking button six; locked buttons keep their layout
			// background.
			stageTwoButton.setBackgroundResource(R.mipmap.level2);
		}
		if (stage2Cleared) {
			stageThreeButton.setBackgroundResource(R.mipmap.level3);
		}
		if (stage3Cleared) {
			stageFourButton.setBackgroundResource(R.mipmap.level4);
		}
		if (stage4Cleared) {
			stageFiveButton.setBackgroundResource(R.mipmap.level5);
		}
		if (stage5Cleared) {
			stageSixButton.setBackgroundResource(R.mipmap.level6);
		}

		// All seven views share this activity's onClick, which tells them apart by view id.
		startLevelButton.setOnClickListener(this);
		stageTwoButton.setOnClickListener(this);
		stageThreeButton.setOnClickListener(this);
		stageFourButton.setOnClickListener(this);
		stageFiveButton.setOnClickListener(this);
		stageSixButton.setOnClickListener(this);
		stageOneButton.setOnClickListener(this);

	}

	// Load Ad
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().a();
		interstitialAd.a(adRequest);
	}

	@Override
	public void onBackPressed() {
		// finish() runs before starting MainActivity, and super.onBackPressed() then finishes this
		// activity as well, so it does not stay in the back stack.
		finish();
		startActivity(new Intent(StagesActivity.this, MainActivity.class));
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stage_one:
			// Stage one needs no cleared flag, so it can always be selected.
			selectedStage = 0;
			// Showing levelLayout and hiding checkLayout happens for every selection that passes
			// its check.
			levelLayout.setVisibility(View.VISIBLE);
			checkLayout.setVisibility(View.GONE);
			break;

		case R.id.stage_two:
			// Each later stage requires the previous stage's flag; otherwise only a toast is shown
			// and selectedStage stays as it was.
			if (stage1Cleared) {
				selectedStage = 1;
				levelLayout.setVisibility(View.VISIBLE);
				checkLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(StagesActivity.this,
						"Please Clear the previous Stage", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.stage_three:
			if (stage2Cleared) {
				selectedStage = 2;
				levelLayout.setVisibility(View.VISIBLE);
				checkLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(StagesActivity.this,
						"Please Clear the previous Stage", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		case R.id.stage_four:
			if (stage3Cleared) {
				selectedStage = 3;
				levelLayout.setVisibility(View.VISIBLE);
				checkLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(StagesActivity.this,
						"Please Clear the previous Stage", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		case R.id.stage_five:
			if (stage4Cleared) {
				selectedStage = 4;
				levelLayout.setVisibility(View.VISIBLE);
				checkLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(StagesActivity.this,
						"Please Clear the previous Stage", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.stage_six:
			if (stage5Cleared) {
				selectedStage = 5;
				levelLayout.setVisibility(View.VISIBLE);
				checkLayout.setVisibility(View.GONE);
			} else {
				Toast.makeText(StagesActivity.this,
						"Please Clear the previous Stage", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.startLevel:
			// Stages 0, 1, 3 and 4 take the interstitial path, but stages 2 and 5 start directly
			// without touching the ad.
			if (selectedStage == 0) {
				// Show interstial
				if (interstitialAd.a() && interstitialAd != null) {
					interstitialAd.b();
				} else {
					loadAd();
					Intent firstIntent = new Intent(StagesActivity.this,
							SafeSimulatorActivity.class);
					firstIntent.putExtra("stage", 0);
					// pass boolean value if it is first launch
					firstIntent.putExtra("firstLaunch", true);
					startActivity(firstIntent);
					finish();
				}
				// StagesStartAdListener's callback repeats this same stage 0 launch with
				// firstLaunch, so the two must stay in step.
				interstitialAd.a(new StagesStartAdListener(this));

			} else if (selectedStage == 1) {
				// Show interstial
				if (interstitialAd.a() && interstitialAd != null) {
					interstitialAd.b();
				} else {
					loadAd();
					Intent i = new Intent(StagesActivity.this,
							SafeSimulatorActivity.class);
					i.putExtra("stage", 1);
					startActivity(i);
					finish();
				}
				// Each stage registers its own listener class after the check, whichever branch
				// ran, replacing the listener set in onCreate.
				interstitialAd.a(new StageOneAdListener(this));
			} else if (selectedStage == 2) {

				// Stage 2 launches at once, with no interstitial check and no listener change.
				Intent i = new Intent(StagesActivity.this,
						SafeSimulatorActivity.class);
				i.putExtra("stage", 2);
				startActivity(i);
				finish();

			} else if (selectedStage == 3) {
				if (interstitialAd.a() && interstitialAd != null) {
					interstitialAd.b();
				} else {
					loadAd();
					Intent i = new Intent(StagesActivity.this,
							SafeSimulatorActivity.class);
					i.putExtra("stage", 3);
					startActivity(i);
					finish();
				}
				interstitialAd.a(new StageThreeAdListener(this));

			} else if (selectedStage == 4) {
				if (interstitialAd.a() && interstitialAd != null) {
					interstitialAd.b();
				} else {
					loadAd();
					Intent i = new Intent(StagesActivity.this,
							SafeSimulatorActivity.class);
					i.putExtra("stage", 4);
					startActivity(i);
					finish();
				}
				interstitialAd.a(new StageFourAdListener(this));
			} else if (selectedStage == 5) {
				// Stage 5 also launches directly, the same way stage 2 does.
				Intent i = new Intent(StagesActivity.this,
						SafeSimulatorActivity.class);
				i.putExtra("stage", 5);
				startActivity(i);
				finish();

			}
			break;

		default:
			break;
		}
	}
}
