/*
 * Handles the update dialog's positive button by starting UpdateService and finishing
 * WelcomeActivity, so the started service runs on after the welcome screen is gone and no login is
 * attempted on this path.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.tortavo.bims.services.UpdateService;

/**
 * 更新操作 listener
 *
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final WelcomeHandler welcomeHandler;

	UpdateConfirmListener(WelcomeHandler welcomeHandler){
		this.welcomeHandler = welcomeHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent service = new Intent(welcomeHandler.activity, UpdateService.class);
		welcomeHandler.activity.startService(service);
		welcomeHandler.activity.finish();
	}
}
