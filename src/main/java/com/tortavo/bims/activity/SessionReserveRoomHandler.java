/*
 * Handles both search threads of SessionReserveRoomActivity. Code 1 comes from the place thread
 * and opens ChoosePalceActivity for a result under request code 72. Code 2 comes from the room
 * search: it splits the found rooms into two lists and opens MeettingRoomResultsActivity. Code 100
 * shows the failure label. In each case the progress dialog is closed just before the next screen
 * or toast.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.widget.Toast;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeettingRoomBasic;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;

class SessionReserveRoomHandler extends Handler {
	final SessionReserveRoomActivity owner;
	SessionReserveRoomHandler(SessionReserveRoomActivity activity) { owner = activity; }

	@Override
	public void handleMessage(Message msg) {
		// 按消息类型分发处理
		switch (msg.what) {
		case 1:
			owner.placeList = owner.sessionInfo.getPlace();
			Intent intent = new Intent();
			intent.setClass(owner, ChoosePalceActivity.class);
			intent.putParcelableArrayListExtra("place", (ArrayList<? extends Parcelable>) owner.placeList.getPlaces());
			if ( owner.progressDialog != null)
				owner.progressDialog.dismiss();
			owner.startActivityForResult(intent, 72);
			break;
		case 2:
			owner.foundRooms = owner.sessionInfo.getDevices();
			// Fresh lists on every search, so a second search does not add to the rooms of the
			// first.
			owner.actualRooms = new ArrayList<MeettingRoomBasic>();
			owner.virtualRooms = new ArrayList<MeettingRoomBasic>();
			for (int a = 0; a < owner.foundRooms.size(); a ++) {
				MeettingRoomBasic temp = (MeettingRoomBasic) owner.foundRooms.get(a);
				// Rooms with capacity exactly 1 go to actualRooms and all others to virtualRooms.
				// For example, capacities 1, 0 and 5 put one room in actualRooms and two in
				// virtualRooms.
				if (temp.getCapacity() == 1) 
					owner.actualRooms.add(temp);
				else 
					owner.virtualRooms.add(temp);
			}
			// Stores the date field text, passed through DateUtils.compactDate, as the selected
			// room id in ApplicationVariable.
			ApplicationVariable.getInstance().setSelectedRoomId(DateUtils.compactDate(owner.dateView.getText().toString()));
			owner.actualRoomInfo.setRoomBasics(owner.actualRooms);
			owner.virtualRoomInfo.setRoomBasics(owner.virtualRooms);
			intent = new Intent();
			intent.setClass(owner, MeettingRoomResultsActivity.class);
			intent.putParcelableArrayListExtra("lmrbe1", (ArrayList<? extends Parcelable>) owner.actualRoomInfo.getRoomBasics());
			intent.putParcelableArrayListExtra("lmrbe2", (ArrayList<? extends Parcelable>) owner.virtualRoomInfo.getRoomBasics());
			intent.putExtra("site", owner.selectedPlaceName);
			// If timeView still shows its placeholder, timeInfo is the current compact time
			// written twice in a row and passed to formatTimeRange. Otherwise the time text the
			// user chose is sent as it is.
			intent.putExtra("timeInfo", owner.timeView.getText().toString().contains("请选择时间") ? 
					DateUtils.formatTimeRange(String.valueOf(DateUtils.currentTimeCompact())+DateUtils.currentTimeCompact()) : 
						owner.timeView.getText().toString());
			if (owner.progressDialog !=null)
				owner.progressDialog.dismiss();
			owner.startActivity(intent);
			break;
		case 100:
			if (owner.progressDialog !=null)
				owner.progressDialog.dismiss();
			Toast.makeText(owner, owner.sessionInfo.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
