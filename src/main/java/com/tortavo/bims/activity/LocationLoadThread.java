/*
 * Looks up duty info for the logged-in user code on a worker thread and stores the response on
 * QueryLocationAndDineActivity. It then posts 1 on success or 100 on failure to LocationHandler,
 * which reads those same fields.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.StationServiceImpl;

class LocationLoadThread extends Thread {
    final QueryLocationAndDineActivity activity;

    LocationLoadThread(QueryLocationAndDineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        activity.stationService = new StationServiceImpl();
        activity.staffEntity = activity.stationService.findDutyInfoByLoginName(ApplicationVariable.getInstance().getUserCode());
        if (activity.staffEntity.getResult().isChecked()) {
            // userEntity is set only on success, so the handler reads it only after message 1.
            activity.userEntity = activity.staffEntity.getConfig();
            msg.what = 1;
        } else {
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
