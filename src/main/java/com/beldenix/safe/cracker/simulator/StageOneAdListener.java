/*
 * Reacts to its inherited callback a by reloading the activity's ad and launching
 * SafeSimulatorActivity with stage 1.
 */
package com.beldenix.safe.cracker.simulator;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class StageOneAdListener extends AdListener {
    final StagesActivity activity;

    StageOneAdListener(StagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadAd();
        Intent intent = new Intent(activity, SafeSimulatorActivity.class);
        intent.putExtra("stage", 1);
        activity.startActivity(intent);
        // Finishing takes StagesActivity off the back stack.
        activity.finish();
    }
}
