package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.ReservationService;
import com.tortavo.bims.service.impl.ReservationServiceImpl;

class LoadStationsThread extends Thread {
	final ChooseLocationActivity activity;

	LoadStationsThread(ChooseLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		ReservationService stationService = new ReservationServiceImpl();
		// stationInfo is set before posting, so the handler can read it for both 1 and 99.
		activity.stationInfo = stationService.findReservation(activity.allocateId);
		if (activity.stationInfo.getRoomRule().isChecked()) {
			msg.what = 1;
		} else {
			msg.what = 99;
		}
		activity.handler.sendMessage(msg);
	}
}
