/*
 * Shows the results of SMSVerifyActivity's load and verify threads on the UI thread, after closing
 * any progress dialog. Code 1 fills the detail views from verifyInfo. Code 2 confirms success and
 * returns to SystemVerifyActivity. Code 99 shows the check failure label and code 100 the load
 * failure label.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

public class SMSVerifyHandler extends Handler {	
	final SMSVerifyActivity owner;

	public SMSVerifyHandler(SMSVerifyActivity owner) { this.owner = owner; }

	@Override
	public void handleMessage(Message msg) {

		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();

		switch(msg.what) {
		case 1:
			// Adding "" turns the sequence number into a string, so setText displays it instead of
			// treating the int as a resource id.
			owner.verifySmsIdView.setText(owner.verifyInfo.getSequence() + "");
			owner.createDateView.setText(owner.verifyInfo.getTitle());
			owner.firstCheckerView.setText(owner.verifyInfo.getSubject());
			owner.contentView.setText(owner.verifyInfo.getCreator());

			// Only statuses 2 and 3 set stateView; any other status leaves whatever text it
			// already had.
			switch(owner.verifyInfo.getStatus()) {
			case 2:
				owner.stateView.setText(owner.getString(R.string.firstVerifying));
				break;
			case 3:
				owner.stateView.setText(owner.getString(R.string.secondVerifying));
			}

			owner.secondCheckerView.setText(owner.verifyInfo.getCreateTime());
			owner.senderView.setText(owner.verifyInfo.getUpdateTime());
			owner.sendDateView.setText(owner.verifyInfo.getRemark());
			owner.titleTextView.setText(owner.verifyInfo.getNote());
			break;
		case 2:
			AppUtils.showIconToast(owner, owner.getString(R.string.verifySuccess), true);
			Intent intent = new Intent();
			intent.setClass(owner, SystemVerifyActivity.class);
			owner.startActivity(intent);
			// Finishing removes SMSVerifyActivity from the back stack, so going back from the list
			// does not return to the item just verified.
			owner.finish();
			break;
		case 99:
			Toast.makeText(owner, owner.checkEntity.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 100:
			Toast.makeText(owner, owner.detailEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
		default:
			break;
		}
	}
}
