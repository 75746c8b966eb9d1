/*
 * Loads the questionnaire detail for the stored verify object id on a worker thread. It keeps the
 * response in activity.detailEntity, and on success the questionnaire in activity.questionnaire,
 * then posts 1 or 100 to QuestionnaireVerifyHandler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

/**
 * Loads the questionnaire for the verify object id from ApplicationVariable.
 */
public class QuestionnaireVerifyLoadThread extends Thread {
    final QuestionnaireVerifyActivity activity;

    public QuestionnaireVerifyLoadThread(QuestionnaireVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        VerifyService dataHelper = new VerifyServiceImpl();
        activity.detailEntity = dataHelper.queryQuestionnaireInfoById(ApplicationVariable.getInstance().getVerifyObjectId());
        if(activity.detailEntity.getResult().isChecked()){
            // questionnaire is assigned only on success, and the handler's case 1 reads it, so the
            // assignment must come before the message is sent.
            activity.questionnaire = activity.detailEntity.getDetail();
            msg.what = 1;
        }else{
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
