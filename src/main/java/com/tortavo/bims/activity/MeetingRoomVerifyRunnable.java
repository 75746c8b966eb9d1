package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;

/**
 * Background room check for the verify object id. It posts what 2 to the activity handler on success
 * and 99 otherwise; checkEntity holds the result either way.
 */
class MeetingRoomVerifyRunnable implements Runnable {
    final MeetingRoomVerifyActivity activity;

    /**
     * Initializes MeetingRoomVerifyRunnable
     */
    MeetingRoomVerifyRunnable(MeetingRoomVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        // The verify object id goes out as its decimal string, so 3 is sent as "3".
        activity.checkEntity = activity.roomRequest.editMeetingOrder(String.valueOf(ApplicationVariable.getInstance().getVerifyObjectId()), "", "2", ApplicationVariable.getInstance().getUserCode());
        if (activity.checkEntity.isChecked()) {
            message.what = 2;
        } else {
            message.what = 99;
        }
        activity.handler.sendMessage(message);
    }
}
