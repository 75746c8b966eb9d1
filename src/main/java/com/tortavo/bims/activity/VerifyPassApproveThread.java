package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

//审核通过的线程
public class VerifyPassApproveThread extends Thread {
    final VerifyPassActivity activity;

    public VerifyPassApproveThread(VerifyPassActivity activity) {
        this.activity = activity;
    }

    /**
     * Approves with status 3, the chosen verifier and an empty remark. It reuses verifyResult and
     * codes 2 and 99, so the handler treats it like a submit.
     */
    @Override
    public void run() {
        Message message = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        activity.verifyResult = verifyService.checkNotice(ApplicationVariable.getInstance().getVerifyObjectId(), 3, Integer.valueOf(activity.verifierId), "", ApplicationVariable.getInstance().getUserCode());
        if (activity.verifyResult.isChecked()) {
            message.what = 2;
        } else {
            message.what = 99;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
