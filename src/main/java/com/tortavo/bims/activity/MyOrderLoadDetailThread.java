package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.MeetingRoomService;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;

/**
 * Loads details for selectedRoomCode into userEntity. The handler gets what 2 on success and 100 on
 * failure, and reads userEntity for either.
 */
public class MyOrderLoadDetailThread extends Thread {
    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderLoadDetailThread
     */
    public MyOrderLoadDetailThread(MyOrderMeetingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        MeetingRoomService roomReq = new MeetingRoomServiceImpl();
        activity.userEntity = roomReq.getMeetingInfoById(activity.selectedRoomCode);
        Message msg = new Message();
        if (activity.userEntity.getResult().isChecked()) {
            msg.what = 2;
        } else {
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
