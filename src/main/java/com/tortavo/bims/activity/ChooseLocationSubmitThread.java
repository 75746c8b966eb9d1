/*
 * Submits the chosen seat off the UI thread. It scans the seat-button tags for the selected flag
 * and takes that button's view id as the station id. It then calls selectStation with allocateId,
 * stores the result in submitStatus, and posts 2 on success or 100 on failure.
 */
package com.tortavo.bims.activity;

import android.os.Message;
import android.widget.Button;

import com.tortavo.bims.service.StationService;
import com.tortavo.bims.service.impl.StationServiceImpl;
import com.tortavo.bims.support.DebugLog;

class ChooseLocationSubmitThread extends Thread {
	final ChooseLocationActivity activity;

	ChooseLocationSubmitThread(ChooseLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		StationService stationService = new StationServiceImpl();
		int stationId = 0;		
	
		// Tags are split on "/" and field 4 is the selected flag. The last selected button wins;
		// with none, stationId stays 0 and selectedTagFields keeps its old value.
		for (int i = 0; i < activity.seatButtons.size(); i++){
			// tagFields is overwritten for every button, so after the loop it holds the last
			// button's fields, not those of the selected one. Boolean.valueOf is true only for
			// "true" in any letter case; any other text counts as unselected.
			activity.tagFields = ((Button) activity.seatButtons.get(i)).getTag().toString().split("/");
			if(Boolean.valueOf(activity.tagFields[4])){
				stationId=((Button) activity.seatButtons.get(i)).getId();
				activity.selectedTagFields = ((Button) activity.seatButtons.get(i)).getTag().toString().split("/");
				DebugLog.logInfo( ((Button) activity.seatButtons.get(i)).getTag().toString() + "============111111======tag");
			   }
			}	
		activity.submitStatus = stationService.selectStation(activity.allocateId,stationId);
		if (activity.submitStatus.isChecked()) {
			msg.what = 2;
		} else {
			msg.what = 100;
		}
		activity.handler.sendMessage(msg);
	}
}
