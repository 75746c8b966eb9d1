package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

/**
 * Sends the cancel for selectedRoomCode with the current user id, cancelReason and
 * notifyAttendees as 1 or 0.
 * It posts what 1 on success and 101 on failure, with the message left in personEntity.
 */
public class MyOrderCancelThread extends Thread {
    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderCancelThread
     */
    public MyOrderCancelThread(MyOrderMeetingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        MeetingRoomService roomReq = new MeetingRoomServiceImpl();
        activity.personEntity = roomReq.cancelMeeting(activity.selectedRoomCode,
                ApplicationVariable.getInstance().getCurrentUser().getRank(),
                activity.cancelReason, activity.notifyAttendees ? 1 : 0);
        Message msg = new Message();

        if (activity.personEntity.isChecked()) {
            msg.what = 1;
        } else {
            msg.what = 101;
        }
        activity.handler.sendMessage(msg);

    }
}
