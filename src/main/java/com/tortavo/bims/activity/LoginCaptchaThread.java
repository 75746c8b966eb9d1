/*
 * Worker started by LoginCaptchaClickListener. It stores the captcha response in
 * UserLoginActivity.loginResult and reports through the activity's handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

// 获取验证码的线程类
public class LoginCaptchaThread extends Thread {
    final UserLoginActivity activity;

    public LoginCaptchaThread(UserLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests a login captcha for the typed name. Posts 4 on success, or 102, which shows
     * loginResult's message.
     */
    @Override
    public void run() {
        AccountService accountService = new AccountServiceImpl();
        Message message = new Message();
        // The raw field text is the account, with type "login_captcha".
        activity.loginResult = accountService.getIdentifyingCode(activity.userNameInput.getText().toString(), "login_captcha");
        if (activity.loginResult.getResult().isChecked()) {
            message.what = 4;
        } else {
            message.what = 102;
        }
        // loginResult is set before sending, so the handler reads this response for 4 or 102.
        activity.handler.sendMessage(message);
    }
}
