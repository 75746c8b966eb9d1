/*
 * Searches for meeting rooms off the UI thread with the activity's reserveInfo. It keeps the reply
 * in sessionInfo and posts 2 on success or 100 on failure to resultHandler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

public class SessionReserveRoomLoadThread extends Thread {
	final SessionReserveRoomActivity owner;
	public SessionReserveRoomLoadThread(SessionReserveRoomActivity activity) { owner = activity; }

	@Override
	public void run() {
		// 查询会议室过程
		MeetingRoomService newService = new MeetingRoomServiceImpl();
		// sessionInfo is assigned before the message is sent, because SessionReserveRoomHandler
		// reads its devices or its result label.
		owner.sessionInfo = newService.findMeetingRooms(owner.reserveInfo);
		// 带结果消息
		Message m = new Message();
		if(owner.sessionInfo.getResult().isChecked())
			m.what = 2;
		else
			m.what = 100;
		owner.resultHandler.sendMessage(m);
	}
}
