/*
 * Loads the place list for the current user's rank off the UI thread via getStationField. It keeps
 * the reply in the activity's sessionInfo and posts 1 or 100 to resultHandler; on 1 the handler
 * opens the place chooser.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

public class SessionReserveRoomPlaceThread extends Thread {

	final SessionReserveRoomActivity owner;	
	public SessionReserveRoomPlaceThread(SessionReserveRoomActivity activity) { owner = activity; }

	@Override
	public void run() {
		// 取地点列表
		MeetingRoomService newService = new MeetingRoomServiceImpl();
		// This is the same sessionInfo field that SessionReserveRoomLoadThread fills; code 1 makes
		// the handler read its place list.
		owner.sessionInfo = newService.getStationField(ApplicationVariable.getInstance().getCurrentUser().getRank());
		// 是否返回结果
		Message m = new Message();
		if(owner.sessionInfo.getResult().isChecked())
			m.what = 1;
		else
			m.what = 100;

		owner.resultHandler.sendMessage(m);
	}
}
