package com.beldenix.safe.cracker.simulator;

import android.content.DialogInterface;

/**
 * Listener for the help dialog's OK button.
 */
class HelpDialogListener implements DialogInterface.OnClickListener {
	final HelpClickListener owner;

	HelpDialogListener(HelpClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do; the dialog closes itself
	}
}
