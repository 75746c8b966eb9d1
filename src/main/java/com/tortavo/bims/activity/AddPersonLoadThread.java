package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

/**
 * Runs getOrganizations for the current user's id off the UI thread.
 */
class AddPersonLoadThread extends Thread {
    final AddPersonActivity activity;

    AddPersonLoadThread(AddPersonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        MeetingRoomService dataHelper = new MeetingRoomServiceImpl();
        // The result is kept in activity.treeResult so the handler can read it after message 1 or
        // 100.
        activity.treeResult = dataHelper.getOrganizations(ApplicationVariable
                .getInstance().getCurrentUser().getRank());
        Message msg = new Message();
        if (activity.treeResult.getResult().isChecked()) {
            msg.what = 1;
        } else {
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
