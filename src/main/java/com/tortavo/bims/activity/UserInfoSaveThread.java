package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

/**
 * Sends the edited profile off the UI thread. Posts 3 on success and 100 on failure; saveResult holds
 * the reply.
 */
public class UserInfoSaveThread extends Thread {
    final UserInfoSettingActivity activity;

    public UserInfoSaveThread(UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AccountService accountService = new AccountServiceImpl();
        Message message = new Message();
        // saveResult is assigned before the message is sent, so the handler always reads this call's
        // reply.
        activity.saveResult = accountService.updatePersonalAccountInfo(activity.loginNameInput.getText().toString(), activity.roleType, activity.verifyType, activity.emailInput.getText().toString(), activity.phoneText.getText().toString(),
                                                activity.phoneCheck.isChecked(), activity.emailCheck.isChecked());
        if (activity.saveResult.isChecked()) {
            message.what = 3;
            activity.refreshHandler.sendMessage(message);
        } else {
            message.what = 100;
            activity.refreshHandler.sendMessage(message);
        }
    }
}
