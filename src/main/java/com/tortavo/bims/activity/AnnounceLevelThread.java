/*
 * Background thread that submits a notice check through VerifyServiceImpl for the current verify
 * object and user. It stores the returned result in the activity's checkEntity and reports the
 * outcome to the activity's handler. Both the kind argument and the success code depend on
 * verifyEntity's level, so verifyEntity must be loaded before the thread starts.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;
import com.tortavo.bims.support.DebugLog;

/**
 * 按等级公告任务
 */
public class AnnounceLevelThread extends Thread {
    final AnnounceVerifyActivity activity;

    public AnnounceLevelThread(AnnounceVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        DebugLog.logDebug("CheckLevel" + activity.verifyEntity.getLevel());
        Message msg = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        // Level 1 sends 9 and every other level sends 3. checkEntity is written here before the
        // message is posted, so the handler's code 99 branch can read its label.
        activity.checkEntity = verifyService.checkNotice(ApplicationVariable.getInstance().getVerifyObjectId(),
                activity.verifyEntity.getLevel() == 1 ? 9 : 3, 0, "",
                ApplicationVariable.getInstance().getUserCode()); // 公告按等级
        if (activity.checkEntity.isChecked()) {
            if (activity.verifyEntity.getLevel() == 1) {
                // Success at level 1 becomes code 2, which the handler turns into a success toast
                // and a move to SystemVerifyActivity; other levels become code 3.
                msg.what = 2;
            } else {
                msg.what = 3;
            }
        } else {
            // Code 99 shows the message from checkEntity.
            msg.what = 99;
        }
        activity.handler.sendMessage(msg);
    }
}
