/*
 * Requests a captcha off the UI thread for the name typed in SetNewPasswordActivity. It keeps the
 * reply in captchaResult and posts 3 on success or 99 on failure to the activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

public class CaptchaThread extends Thread {
	final SetNewPasswordActivity owner;
	public CaptchaThread(SetNewPasswordActivity owner) { this.owner = owner; }

	@Override
	public void run() {
		AccountService newService = new AccountServiceImpl();
		Message m = new Message();
		// captchaResult is assigned before the message is sent, because the handler reads its
		// label for 99.
		owner.captchaResult = newService.getIdentifyingCode(owner.userNameEdit.getText().toString(), "password_captcha");
		if(owner.captchaResult.getResult().isChecked())
			m.what = 3;
		else
			m.what = 99;
		owner.handler.sendMessage(m);
	}
}
