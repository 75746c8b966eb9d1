/*
 * Loads the verify detail for the global verify object id on a worker thread and reports to
 * AnnounceVerifyActivity's handler. detailEntity is written before the message goes out, so the
 * handler can read it for either code: 1 after a checked result, 100 otherwise.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;

/**
 * 获取验证信息
 */
public class AnnounceVerifyLoadThread extends Thread {
    final AnnounceVerifyActivity activity;

    public AnnounceVerifyLoadThread(AnnounceVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        // The verify object id is sent as a string, e.g. 5 becomes "5".
        activity.detailEntity = verifyService.getNoticeDetailById(ApplicationVariable.getInstance().getVerifyObjectId()+"");
        if (activity.detailEntity.getResult().isChecked()) {
            // verifyEntity is set only on success and before code 1 is posted, since the level
            // threads later read its check level.
            activity.verifyEntity = activity.detailEntity.getSchedule();
            msg.what = 1;
        } else {
            // On 100, verifyEntity keeps whatever value it had before this run.
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
