/*
 * Runs the login call off the UI thread with the typed name, password and captcha, stores the
 * reply in loginResult and posts a code for LoginHandler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.R;
import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

class LoginRequestRunnable implements Runnable {
    final UserLoginActivity activity;

    LoginRequestRunnable(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AccountService accountService = new AccountServiceImpl();
        activity.loginResult = accountService.loginAndSave(activity.userNameInput.getText()+"", activity.passwordInput.getText()+"", activity.captchaInput.getText()+"", true);
        Message message = new Message();
        // A failed login whose label equals the reset-password text is posted as 2 so the handler
        // can prompt a reset. Any other failure is posted as 100.
        if (activity.loginResult.getResult().isChecked()) {
            message.what = 3;
        } else {
            if (activity.loginResult.getResult().getLabel().equals(activity.getString(R.string.resetPasswordInfo))) {
                message.what = 2;
            } else {
                message.what = 100;
            }

        }
        activity.handler.sendMessage(message);
    }
}
