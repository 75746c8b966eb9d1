/*
 * Sends the pass decision to the service off the UI thread and posts the outcome to
 * refreshHandler. The reply is stored in verifyResult first, so the handler reads this call's
 * result.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

// 提交事物到后台处理的线程类
public class VerifyPassSubmitThread extends Thread {
    final VerifyPassActivity activity;

    public VerifyPassSubmitThread(VerifyPassActivity activity) {
        this.activity = activity;
    }

    /**
     * Submits with filter value 1, an empty text and the chosen verifier id. Posts 2 on success
     * and 99 on failure; the handler shows verifyResult's message.
     */
    @Override
    public void run() {
        VerifyService verifyService = new VerifyServiceImpl();
        // verifierId must hold a numeric string, set by VerifyPassHandler's load or a list pick. A
        // non-numeric or null value makes Integer.valueOf throw NumberFormatException.
        activity.verifyResult = verifyService.checkQuestionnaireOrMessage(ApplicationVariable.getInstance().getUserCode(), ApplicationVariable.getInstance().getVerifyObjectType(), ApplicationVariable.getInstance().getVerifyObjectId(), 1, "", Integer.valueOf(activity.verifierId));
        if (activity.verifyResult.isChecked()) {
            Message message = new Message();
            message.what = 2;
            activity.refreshHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 99;
            activity.refreshHandler.sendMessage(message);
        }
    }
}
