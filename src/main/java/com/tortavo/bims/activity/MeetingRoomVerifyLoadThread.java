/*
 * Fetches meeting detail through the activity's own roomRequest, using the global verify object
 * id. It stores the response, and on success its room, on MeetingRoomVerifyActivity.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;

/**
 * Background room-info query for the verify object id. It posts what 1 on success and 100 on failure.
 */
public class MeetingRoomVerifyLoadThread extends Thread {
    final MeetingRoomVerifyActivity activity;

    /**
     * Initializes MeetingRoomVerifyLoadThread
     */
    public MeetingRoomVerifyLoadThread(MeetingRoomVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The Message is kept on the activity rather than in a local, and a new one is made on
        // each run.
        activity.message = new Message();
        // The id goes through String.valueOf, so 12 is sent as "12".
        activity.detailEntity = activity.roomRequest.getMeetingInfoById(String.valueOf(ApplicationVariable.getInstance().getVerifyObjectId()));
        if (activity.detailEntity.getResult().isChecked()) {
            // roomInfo is filled before sendMessage, so a handler reading it on what 1 sees the
            // new data.
            activity.roomInfo = activity.detailEntity.getRoom();
            activity.message.what = 1;
        } else {
            activity.message.what = 100;
        }
        activity.handler.sendMessage(activity.message);
    }
}
