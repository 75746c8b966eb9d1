package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

/**
 * 第二次新密码输入监听
 */
class PinGridSecondListener implements PasswordInputListener {
    final ChangePriPassActivity activity;

    PinGridSecondListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {
    }

    @Override
    public void onInputComplete(String password) {
        if (password.length() == 6) {
            // Submit is enabled only when this flag and codeSent, timerRunning and
            // basePasswordValid are all true.
            activity.repeatPasswordValid = true;
            if (activity.codeSent && activity.timerRunning && activity.basePasswordValid) {
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any length other than 6 clears the flag and disables submit.
            activity.repeatPasswordValid = false;
            activity.setSubmitEnabled(false);
        }
    }
}
