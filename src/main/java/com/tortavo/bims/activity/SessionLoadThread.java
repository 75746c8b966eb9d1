/*
 * Fetches the current user's orders off the UI thread by calling findMyOrders with the user's
 * rank. It keeps the reply in SessionActivity.sessionEntity and posts 1 on success or 100 on
 * failure.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

class SessionLoadThread extends Thread {

	final SessionActivity owner;
	SessionLoadThread(SessionActivity activity) { owner = activity; }

	@Override
	public void run() {
		// 声明一个消息对象
		Message m = new Message();
		MeetingRoomService newService = new MeetingRoomServiceImpl();
		// sessionEntity is assigned before the message is sent, because SessionHandler reads it
		// for both codes.
		owner.sessionEntity = newService.findMyOrders(ApplicationVariable.getInstance().getCurrentUser().getRank());

		if(owner.sessionEntity.getResult().isChecked())
			m.what = 1;
		else
			m.what = 100;

		owner.handler.sendMessage(m);
	}
}
