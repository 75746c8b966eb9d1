/*
 * When the reservation dialog is confirmed, closes it, shows an indeterminate progress dialog that
 * cannot be cancelled, and starts ReserveThread. ReserveActivityHandler closes the progress
 * dialog.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tortavo.bims.R;

class ReserveConfirmClickListener implements DialogInterface.OnClickListener {
	final ReserveActivity owner;
	ReserveConfirmClickListener(ReserveActivity activity) { owner = activity; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.progressDialog = ProgressDialog.show(owner, owner.getString(R.string.information),
				owner.getString(R.string.waitInfo), true, false);
		new ReserveThread(owner).start();
	}
}
