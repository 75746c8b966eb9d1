/*
 * Checks isLoggedIn and a non-empty user name before starting LoginCaptchaThread. Either failed
 * check shows a toast and leaves the button as it is.
 */
package com.tortavo.bims.activity;

import android.view.View;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

/**
 * Captcha request button. It is disabled and dimmed before the request; LoginHandler re-enables it
 * on failure or when the countdown ends.
 */
class LoginCaptchaClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginCaptchaClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(!ApplicationVariable.getInstance().isLoggedIn()){
            AppUtils.showShortToast(activity, "请先开启网络!");
        }else if (activity.userNameInput.getText() != null && !activity.userNameInput.getText().toString().equals("")) {
            activity.getCaptchaButton.setEnabled(false);
            activity.getCaptchaButton.setAlpha(0.5f);
            // The thread reads userNameInput itself when it runs.
            new LoginCaptchaThread(activity).start();
        } else {
            AppUtils.showShortToast(activity, activity.getString(R.string.userNameInfo));
        }
    }
}
