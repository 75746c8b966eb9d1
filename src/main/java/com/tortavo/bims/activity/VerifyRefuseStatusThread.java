/*
 * Submits a refuse decision through checkNotice off the UI thread, using the status extra mapped
 * by mapRefuseType, verifier 0 and the typed reason. It stores the reply in refuseRecord, then
 * posts 1 or 99.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;
import com.tortavo.bims.support.DebugLog;

// 根据审核状态提交审核结果的线程
public class VerifyRefuseStatusThread extends Thread {
    final VerifyRefuseActivity activity;

    public VerifyRefuseStatusThread(VerifyRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A missing status extra reads as 0, and that 0 is what mapRefuseType receives.
        DebugLog.logDebug("审核状态" + activity.getIntent().getIntExtra("status", 0) + "<=========");
        DebugLog.logDebug("审核状态返回码" + activity.mapRefuseType(activity.getIntent().getIntExtra("status", 0)));
        Message message = new Message();
        VerifyService verifyService = new VerifyServiceImpl();
        // An empty reason is replaced by a fixed default text, so the service never receives an
        // empty remark.
        activity.refuseRecord = verifyService.checkNotice(ApplicationVariable.getInstance().getVerifyObjectId(), activity.mapRefuseType(activity.getIntent().getIntExtra("status", 0)), 0, "".equals(activity.reasonInput.getText() + "") ? "未输入原因" : activity.reasonInput.getText() + "", ApplicationVariable.getInstance().getUserCode());
        if (activity.refuseRecord.isChecked()) {
            message.what = 1;
        } else {
            message.what = 99;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
