/*
 * When SettingActivity's dialog is confirmed, closes it and opens PrivatePassActivity with the
 * boolean extra isReset set to true. SettingActivity is not finished and stays under it.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ResetPasswordClickListener implements DialogInterface.OnClickListener {
	final SettingActivity owner;
	ResetPasswordClickListener(SettingActivity owner) { this.owner = owner; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(owner, PrivatePassActivity.class);
		intent.putExtra("isReset", true);
		owner.startActivity(intent);
	}
}
