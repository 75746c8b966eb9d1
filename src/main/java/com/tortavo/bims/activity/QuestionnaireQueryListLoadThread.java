/*
 * Loads the current user's questionnaire list on a worker thread and reports back through the
 * activity's handler: message 1 after a successful result, 100 otherwise.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;
import com.tortavo.bims.support.AppUtils;

/**
 * The device id from getDeviceId is stored as activity.deviceId and sent with the user code. On
 * success, allQuestionnaires is set before message 1.
 */
public class QuestionnaireQueryListLoadThread extends Thread {
    final QuestionnaireQueryListActivity activity;

    public QuestionnaireQueryListLoadThread(QuestionnaireQueryListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        QuestionnaireService dataHelper = new QuestionnaireServiceImpl();
        activity.deviceId = AppUtils.getDeviceId(activity);
        // The activity's fields are written from this worker thread, and the message is sent last,
        // so the handler should read them only after receiving it.
        activity.questionnaireEntity = dataHelper.queryQuestionnairesWithUser(activity.deviceId, ApplicationVariable.getInstance().getUserCode());
        if (activity.questionnaireEntity.getResult().isChecked()) {
            activity.allQuestionnaires = activity.questionnaireEntity.getUsers();
            msg.what = 1;
        } else {
            // On failure allQuestionnaires is left untouched, so it keeps any list from an earlier
            // load.
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
