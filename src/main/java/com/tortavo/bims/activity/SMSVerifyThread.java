package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

public class SMSVerifyThread extends Thread {
	final SMSVerifyActivity owner;

	public SMSVerifyThread(SMSVerifyActivity owner) { this.owner = owner; }

	@Override
	public void run() {
		// Verifies the item picked in SystemVerifyItemClickListener: verifyObjectType holds its object
		// type and verifyObjectId holds its object id.
		VerifyService newService = new VerifyServiceImpl();
		owner.checkEntity = newService.checkQuestionnaireOrMessage(ApplicationVariable.getInstance().getUserCode(), 
				ApplicationVariable.getInstance().getVerifyObjectType(), ApplicationVariable.getInstance().getVerifyObjectId(),
				1, "", 0);

		// Sends 2 on success and 99 on failure. For 99, SMSVerifyHandler shows checkEntity's
		// message.
		if(owner.checkEntity.isChecked()) {
			Message message = new Message();
			message.what = 2;
			owner.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 99;
			owner.handler.sendMessage(message);
		}	
	}
}
