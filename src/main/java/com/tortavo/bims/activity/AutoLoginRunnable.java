/*
 * Runs a saved-credential login off the UI thread with WelcomeActivity's userName and
 * savedPassword. It stores the returned entity in userEntity and posts code 2 on success or 102 on
 * failure to the activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

/**
 * 登陆验证线程
 * 
 */
class AutoLoginRunnable implements Runnable {
	final WelcomeActivity activity;

	AutoLoginRunnable(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		AccountService as = new AccountServiceImpl();
		// userEntity is set before the message is sent, so the handler's 102 branch can read its
		// result label.
		activity.userEntity = as.loginAndSave(activity.userName, activity.savedPassword, "", false);
		if (activity.userEntity.getResult().isChecked()) {
			message.what = 2;
		} else {
			message.what = 102;
		}
		activity.handler.sendMessage(message);
	}
}
