/*
 * Handler created on the thread whose looper it binds to. It turns the load thread's outcome into
 * UI changes there.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.adapter.LocationAdapter;
import com.tortavo.bims.support.AppUtils;

/**
 * Receives LocationListLoadThread results. Case 1 builds a new adapter over activity.dataList on every
 * load. Case 100 shows the server message as a toast.
 */
public class LocationListHandler extends Handler {

    /**
     * Activity holding the list, adapter, progress dialog and data this handler uses.
     */
    final QueryLocationAndDineListActivity activity;

    public LocationListHandler(QueryLocationAndDineListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first for any message, so the dialog closes on success, on failure and on an
        // unknown code.
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case 1:
                activity.adapter = new LocationAdapter(activity, activity.dataList);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                break;
            case 100:
                // Reads locationEntity, which the load thread set before sending 100.
                AppUtils.showShortToast(activity, activity.locationEntity.getResult().getLabel());
                break;
        }
    }
}
