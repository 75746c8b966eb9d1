/*
 * Worker for QueryLocationAndDineListActivity. It queries StationServiceImpl with the intent
 * extras and stores the response and its plans on the activity. It then signals
 * LocationListHandler with 1 or 100.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Message;

import com.tortavo.bims.service.impl.StationServiceImpl;
import com.tortavo.bims.support.DebugLog;

/**
 * Runs the reservation request with the hrNumber, startTime and endTime extras of the launching
 * intent. A missing extra is passed as null.
 */
class LocationListLoadThread extends Thread {
    final QueryLocationAndDineListActivity activity;

    LocationListLoadThread(QueryLocationAndDineListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = activity.getIntent();
        Message msg = new Message();
        // dataHelper is replaced with a new StationServiceImpl on every run.
        activity.dataHelper = new StationServiceImpl();
        activity.locationEntity = activity.dataHelper.queryLocationAndDineList(intent.getStringExtra("hrNumber"),
                intent.getStringExtra("startTime"), intent.getStringExtra("endTime"));

        // Only the endTime extra is logged.
        DebugLog.logInfo(intent.getStringExtra("endTime"));

        // The result and list are stored on the activity before the message is sent, because
        // LocationListHandler reads them from there.
        if (activity.locationEntity.getResult().isChecked()) {
            // On failure dataList keeps its previous value.
            activity.dataList = activity.locationEntity.getPlans();
            msg.what = 1;
        } else {
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
