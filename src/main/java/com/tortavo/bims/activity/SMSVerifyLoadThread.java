/*
 * Loads one item's details off the UI thread, using the object id and type that
 * SystemVerifyItemClickListener saved in ApplicationVariable. It stores the reply in
 * SMSVerifyActivity.detailEntity, and on success its filter in verifyInfo, then posts 1 or 100 to
 * the activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

public class SMSVerifyLoadThread extends Thread {

	final SMSVerifyActivity owner;

	public SMSVerifyLoadThread(SMSVerifyActivity owner) { this.owner = owner; }

	@Override
	public void run() {
		Message message = new Message();
		VerifyService newService = new VerifyServiceImpl();
		// The object id (verifyObjectId) goes first and the type (verifyObjectType) second, the reverse of
		// the order SMSVerifyThread uses.
		owner.detailEntity = newService.queryMessageInfoById(ApplicationVariable.getInstance().getVerifyObjectId(), 
				ApplicationVariable.getInstance().getVerifyObjectType());

		if (owner.detailEntity.getResult().isChecked()) {
			// verifyInfo is replaced only on success; for 100 SMSVerifyHandler reads
			// detailEntity's result label instead.
			owner.verifyInfo = owner.detailEntity.getFilter();
			message.what = 1;
		} else {
			message.what = 100;
		}
		owner.handler.sendMessage(message);
	}
}
