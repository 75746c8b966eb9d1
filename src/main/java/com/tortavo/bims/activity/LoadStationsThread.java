/*
 * Fetches the stations for allocateId off the UI thread through StationServiceImpl. It then posts
 * 1 to activity.handler when the result check passes, or 99 when it fails; ChooseLocationHandler
 * then builds the buttons or shows the error.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.StationService;
import com.tortavo.bims.service.impl.StationServiceImpl;

class LoadStationsThread extends Thread {
	final ChooseLocationActivity activity;

	LoadStationsThread(ChooseLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		StationService stationService = new StationServiceImpl();
		// stationInfo is set before posting, so the handler can read it for both 1 and 99.
		activity.stationInfo = stationService.getSelectStations(activity.allocateId);
		if (activity.stationInfo.getResult().isChecked()) {
			msg.what = 1;
		} else {
			msg.what = 99;
		}
		activity.handler.sendMessage(msg);
	}
}
