/*
 * Sends the reason through editMeetingOrder off the UI thread, passing the object id and status 3
 * as strings. It then stores the reply in refuseRecord and posts 1 or 99.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

// 提交原因的线程
public class VerifyRefuseWithReasonThread extends Thread {
    final VerifyRefuseActivity activity;

    public VerifyRefuseWithReasonThread(VerifyRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        // Example: object id 42 is sent as "42" and the status as "3", and an empty reason becomes
        // the default text.
        activity.refuseRecord = verifyService.editMeetingOrder(ApplicationVariable.getInstance().getVerifyObjectId() + "", "".equals(activity.reasonInput.getText() + "") ? "未输入原因" : activity.reasonInput.getText() + "", "" + 3, ApplicationVariable.getInstance().getUserCode());
        if (activity.refuseRecord.isChecked()) {
            message.what = 1;
        } else {
            message.what = 99;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
