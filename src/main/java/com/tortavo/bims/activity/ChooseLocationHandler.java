/*
 * Applies the results of LoadStationsThread and ChooseLocationSubmitThread, closing any progress
 * dialog first. For 1 it keeps the station list, builds the seat buttons, and shows the name and
 * capacity of the first station in the first group. For 2 it hands the selected tag fields and
 * position back to the caller with RESULT_OK, then finishes. Codes 99 and 100 show failure labels.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.entity.StationEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.List;

class ChooseLocationHandler extends Handler {
	final ChooseLocationActivity activity;

	ChooseLocationHandler(ChooseLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			// stationList holds lists of StationEntity. Both header texts read the first entry of
			// the first list, so the outer list and the first inner list must not be empty.
			activity.stationList = activity.stationInfo.getPersons();
			activity.buildStationButtons(activity.stationList);
			activity.placeText.setText(((StationEntity) ((List) activity.stationList.get(0)).get(0)).getName());
			activity.floorText.setText(((StationEntity) ((List) activity.stationList.get(0)).get(0)).getCapacity() + "楼");
			break;
		case 2:
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// 2: selectedTagFields must have at least four fields; the submit thread sets it from the
			// selected button's tag.
			DebugLog.logInfo(activity.selectedTagFields[3] + "============222======tag");
			bundle.putStringArray("data", activity.selectedTagFields);
			intent.putExtras(bundle);
			DebugLog.logInfo(activity.position + "==============position");
			// position is returned unchanged so the caller can tell which of its entries this
			// result belongs to.
			intent.putExtra("position", activity.position);
			activity.setResult(Activity.RESULT_OK, intent);
			AppUtils.showIconToast(activity, "提交成功", true);
			activity.finish();
			break;
		case 99:
			// 99 is a load failure read from stationInfo; 100 is a submit failure read from
			// submitStatus.
			Toast.makeText(activity, activity.stationInfo.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 100:
			Toast.makeText(activity, activity.submitStatus.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
