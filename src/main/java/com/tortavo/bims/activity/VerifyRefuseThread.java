/*
 * Sends a refusal through checkQuestionnaireOrMessage with filter value 2 and verifier 0 off the
 * UI thread. It keeps the reply in refuseRecord and posts 1 on success or 99 on failure.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

// 不通过审核的线程
public class VerifyRefuseThread extends Thread {
    final VerifyRefuseActivity activity;

    public VerifyRefuseThread(VerifyRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        // getText() + "" turns the field into a String, and an empty one is swapped for the
        // default reason text.
        activity.refuseRecord = verifyService.checkQuestionnaireOrMessage(ApplicationVariable.getInstance().getUserCode(), ApplicationVariable.getInstance().getVerifyObjectType(), ApplicationVariable.getInstance().getVerifyObjectId(), 2, "".equals(activity.reasonInput.getText() + "") ? "未输入原因" : activity.reasonInput.getText() + "", 0);
        if (activity.refuseRecord.isChecked()) {
            message.what = 1;
        } else {
            message.what = 99;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
