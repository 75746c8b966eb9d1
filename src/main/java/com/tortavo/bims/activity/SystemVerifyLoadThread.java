/*
 * Queries the items waiting for the current user code off the UI thread and keeps the reply in
 * SystemVerifyActivity.pendingVerify. On success it puts the department list in verifyItems and
 * typeItems, then posts 1 or 100 to refreshHandler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

public class SystemVerifyLoadThread extends Thread {
	final SystemVerifyActivity owner;
	public SystemVerifyLoadThread(SystemVerifyActivity owner) { this.owner = owner; }
	@Override
	public void run() {
		Message message = new Message();
		VerifyService newService = new VerifyServiceImpl();
		owner.pendingVerify = newService.queryCheckInfo(ApplicationVariable.getInstance().getUserCode());
		// On failure verifyItems and typeItems keep their earlier values; for 100
		// SystemVerifyHandler reads only pendingVerify's label.
		if(owner.pendingVerify.getResult().isChecked()) {
			owner.verifyItems = owner.pendingVerify.getDepartments();
			// On success both fields hold the same list until the handler rebuilds typeItems.
			owner.typeItems = owner.pendingVerify.getDepartments();
			message.what = 1;
		} else message.what = 100;
		owner.refreshHandler.sendMessage(message);
	}
}
