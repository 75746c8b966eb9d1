/*
 * Loads the verifier candidates for the signed-in user and object type off the UI thread. It keeps
 * the reply in verifyRecord, then posts 1 with personItems filled, or 100 on failure.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

// 加载审核人列表的线程类
public class VerifierLoadThread extends Thread {
    final VerifyPassActivity activity;

    public VerifierLoadThread(VerifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        activity.verifyRecord = verifyService.queryCheckerByLoginName(ApplicationVariable.getInstance().getUserCode(), ApplicationVariable.getInstance().getVerifyObjectType());
        // personItems is replaced only on success, so a failure keeps any earlier list.
        if (activity.verifyRecord.getResult().isChecked()) {
            activity.personItems = activity.verifyRecord.getOrders();
            message.what = 1;
        } else {
            message.what = 100;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
