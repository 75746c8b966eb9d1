/*
 * Submits the verify check for the current questionnaire on a worker thread and reports the
 * outcome to QuestionnaireVerifyHandler. On success it posts 2 for a success toast, waits two
 * seconds, then posts 4 to move to SystemVerifyActivity. Otherwise it posts 99, and the handler
 * toasts checkEntity's label.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

/**
 * Sends the check for the current user code with the verify object type and id from
 * ApplicationVariable.
 */
public class QuestionnaireVerifyThread extends Thread {
    final QuestionnaireVerifyActivity activity;

    public QuestionnaireVerifyThread(QuestionnaireVerifyActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void run() {
        VerifyService dataHelper = new VerifyServiceImpl();
        activity.checkEntity = dataHelper.checkQuestionnaireOrMessage(ApplicationVariable
                        .getInstance().getUserCode(), ApplicationVariable
                        .getInstance().getVerifyObjectType(),
                ApplicationVariable.getInstance().getVerifyObjectId(), 1, "", 0);
        // Success is read from checkEntity itself, not from a nested result as in the load thread.
        if (activity.checkEntity.isChecked()) {
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
            try {
                // The sleep runs on this worker thread, so the UI stays responsive while the toast
                // shows. If interrupted, the trace is printed and message 4 is still sent.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg2 = new Message();
            msg2.what = 4;
            activity.handler.sendMessage(msg2);
        } else {
            Message msg = new Message();
            msg.what = 99;
            activity.handler.sendMessage(msg);
        }
    }
}
