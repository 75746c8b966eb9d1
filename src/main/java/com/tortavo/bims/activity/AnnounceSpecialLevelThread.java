/*
 * Background thread that submits the notice check with a fixed kind of 6, whatever verifyEntity's
 * level is. It stores the result in checkEntity and posts code 2 to the activity's handler on
 * success or 99 on failure. Unlike the per-level thread, it has no code 3 path.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;
import com.tortavo.bims.support.DebugLog;

/**
 * 按等级公告
 */
public class AnnounceSpecialLevelThread extends Thread {
    final AnnounceVerifyActivity activity;

    public AnnounceSpecialLevelThread(AnnounceVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The level is only logged here; it does not change the request.
        DebugLog.logDebug("CheckLevel" + activity.verifyEntity.getLevel());
        Message msg = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        activity.checkEntity = verifyService.checkNotice(ApplicationVariable.getInstance().getVerifyObjectId(),
                6, 0, "",
                ApplicationVariable.getInstance().getUserCode());

        if (activity.checkEntity.isChecked()) {
        	msg.what = 2;
        } else {
            // Code 99 shows the message from checkEntity.
            msg.what = 99;
        }
        activity.handler.sendMessage(msg);
    }
}
