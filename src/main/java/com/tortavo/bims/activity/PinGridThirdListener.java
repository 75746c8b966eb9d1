package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

/**
 * 原始密码输入完成后监听
 */
class PinGridThirdListener implements PasswordInputListener {
    final ChangePriPassActivity activity;

    PinGridThirdListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {

    }

    @Override
    public void onInputComplete(String password) {
        if (password.length() == 6) {
            // This grid's complete input sets timerRunning. Submit still waits for the code and
            // both new passwords.
            activity.timerRunning = true;
            if (activity.codeSent && activity.basePasswordValid && activity.repeatPasswordValid) {
                // Restores full opacity before enabling submit.
                activity.confirmButton.setAlpha(1.0f);
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any length other than 6 clears the flag and disables submit.
            activity.timerRunning = false;
            activity.setSubmitEnabled(false);
        }
    }
}
