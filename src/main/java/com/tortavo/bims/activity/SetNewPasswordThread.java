/*
 * Submits the password reset off the UI thread with the name, new password and captcha text from
 * SetNewPasswordActivity. It stores the reply in resetResult and posts the result code to the
 * activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

public class SetNewPasswordThread extends Thread {

	final SetNewPasswordActivity owner;
	public SetNewPasswordThread(SetNewPasswordActivity owner) { this.owner = owner; }

	@Override
	public void run() {

		AccountService newService = new AccountServiceImpl();
		// 声明一个消息对象
		Message m = new Message();
		// Sends the user name, new password and the captcha. 1 means success; 101 shows
		// resetResult's message.
		owner.resetResult = newService.setNewPassword(owner.userNameEdit.getText().toString(),
				owner.newPasswordEdit.getText().toString(), owner.captchaEdit.getText().toString());

		// The field texts are sent untrimmed, while SetNewPasswordHandler trims the name and
		// password it saves on 1.
		if(owner.resetResult.isChecked()) {
			m.what = 1;
			owner.handler.sendMessage(m);
		} else {
			m.what = 101;
			owner.handler.sendMessage(m);
		}
	}
}
