/*
 * Books a meeting off the UI thread by passing the shared message list to orderMeeting. It keeps
 * the reply in ReserveActivity.meetingEntity and posts 2 on success or 100 on failure to the
 * activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

public class ReserveThread extends Thread{
	final ReserveActivity owner;
	public ReserveThread(ReserveActivity activity) { owner = activity; }

	@Override
	public void run() {
		MeetingRoomService meetingRoomService = new MeetingRoomServiceImpl();
		// meetingEntity is assigned before the message is sent, because the handler shows its
		// label for 100.
		owner.meetingEntity = meetingRoomService.orderMeeting(ApplicationVariable.getInstance().getMessages());
		Message message = new Message();
		if(owner.meetingEntity.isChecked()) 
			message.what = 2;
		else 
			message.what = 100;		
		owner.handler.sendMessage(message);
	}
}
