/*
 * Handles the negative button of the update dialog built by WelcomeHandler. For updateType 1 it
 * stops UpdateService and closes the welcome screen. Otherwise it posts code 1, which makes the
 * handler continue with checkLogin as if no update had been offered.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import com.tortavo.bims.services.UpdateService;

/**
 * 取消更新的 listener
 *
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
    final WelcomeHandler welcomeHandler;

	UpdateCancelListener(WelcomeHandler welcomeHandler){
		this.welcomeHandler = welcomeHandler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (welcomeHandler.activity.updateType == 1) { // 强制更新
			Intent service = new Intent(welcomeHandler.activity, UpdateService.class);
			welcomeHandler.activity.stopService(service);
			welcomeHandler.activity.finish();
		} else { // 可选更新
			Message message = new Message();
			message.what = 1;
		    welcomeHandler.activity.handler.sendMessage(message);
		}
	}
}
