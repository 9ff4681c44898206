/*
 * Builds the main menu: the banner gets one ad request, and an interstitial is given its ad unit
 * id from resources and a MainAdListener holding this activity, then asked for its first ad. Each
 * of Play, Stages and Help gets its own click listener holding this activity.
 */
package com.beldenix.safe.cracker.simulator;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The main menu: Play, Stages and Help.
 */
public class MainActivity extends Activity {

	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.a(new AdRequest.Builder().a());

		interstitial = new InterstitialAd(this);
		interstitial.a(getResources().getString(R.string.AD_UNIT_ID));
		interstitial.a(new MainAdListener(this));
		// Runs only after the interstitial field is set, since loadInterstitial requests through
		// that field.
		loadInterstitial();

		findViewById(R.id.play_button).setOnClickListener(new MainPlayClickListener(this));
		findViewById(R.id.stages_button).setOnClickListener(new MainStagesClickListener(this));
		findViewById(R.id.help_button).setOnClickListener(new HelpClickListener(this));
	}

	// Load Ad
	final void loadInterstitial() {
		interstitial.a(new AdRequest.Builder().a());
	}
}
