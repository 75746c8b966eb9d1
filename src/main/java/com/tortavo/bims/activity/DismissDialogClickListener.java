/*
 * Dialog button listener for SettingActivity that closes the dialog and does nothing else.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final SettingActivity owner;
	DismissDialogClickListener(SettingActivity owner) { this.owner = owner; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
