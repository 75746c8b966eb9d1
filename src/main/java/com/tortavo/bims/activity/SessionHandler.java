/*
 * Handles SessionLoadThread's result after closing any progress dialog. Code 1 copies
 * sessionEntity's id list into sessionList, wraps it in a ListMeettingRoomInfoEntity and opens
 * MyOrderMeetingActivity with it as the parcelable list extra lmri. Code 100 shows the failure
 * label.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.widget.Toast;

import com.tortavo.bims.entity.ListMeettingRoomInfoEntity;

import java.util.ArrayList;

class SessionHandler extends Handler {

	final SessionActivity owner;
	SessionHandler(SessionActivity activity) { owner = activity; }

	@Override
	public void handleMessage(Message msg) {
		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();

		switch (msg.what) {
		case 1:
			ListMeettingRoomInfoEntity lmri = new ListMeettingRoomInfoEntity();
			owner.sessionList = owner.sessionEntity.getIds();
			lmri.setRooms(owner.sessionList);

			Intent intent = new Intent(owner, MyOrderMeetingActivity.class);
			// putParcelableArrayListExtra takes an ArrayList, so the list returned by getRooms
			// must be one or this cast throws ClassCastException.
			intent.putParcelableArrayListExtra("lmri", (ArrayList<? extends Parcelable>) lmri.getRooms());
			owner.startActivity(intent);
			break;
		case 100:
			Toast.makeText(owner, owner.sessionEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
