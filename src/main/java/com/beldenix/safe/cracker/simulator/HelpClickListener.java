/*
 * Builds and shows the help dialog for MainActivity. It picks a dialog theme by platform version
 * and attaches a single OK button whose handler is HelpDialogListener.
 */
package com.beldenix.safe.cracker.simulator;

import android.app.AlertDialog;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
	final MainActivity activity;

	HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// create the AlertDialog object and show it
		// Set theme depending on SDK version
		ContextThemeWrapper ctw;
		// Holo themes exist only from Honeycomb on, so older devices use the plain light no-title
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ctw = new ContextThemeWrapper(activity,
					android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		} else {
			ctw = new ContextThemeWrapper(activity,
					android.R.style.Theme_Light_NoTitleBar);
		}

		// A neutral AlertDialog button dismisses the dialog after its listener runs, which is why
		// HelpDialogListener has an empty body.
		AlertDialog helpDialog = new AlertDialog.Builder(ctw)
				.setTitle(R.string.help_section)
				.setMessage(R.string.help_message)
				.setNeutralButton("OK", new HelpDialogListener(this))
				.setIcon(R.mipmap.ic_launcher).create();
		helpDialog.show();
	}
}
