/*
 * Receives ReserveThread's result on the UI thread and first closes any progress dialog. Code 2
 * clears the shared message list, opens SessionActivity and finishes ReserveActivity. Code 100
 * shows the label of the failed meetingEntity.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

class ReserveActivityHandler extends Handler {
	final ReserveActivity owner;
	ReserveActivityHandler(ReserveActivity activity) { owner = activity; }

	@Override
	public void handleMessage(Message msg) {
		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();

		switch (msg.what) {
		case 2:
			// Empties the same shared list that ReserveThread passed to orderMeeting, so it starts
			// empty next time.
			ApplicationVariable.getInstance().getMessages().clear();
			Intent intent = new Intent();
			intent.setClass(owner, SessionActivity.class);
			owner.startActivity(intent);
			owner.finish();
			AppUtils.showIconToast(owner,"预订成功", true);
			break;
		case 100:
			Toast.makeText(owner, owner.meetingEntity.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
