/*
 * Tracks one six-character grid on ChangePriPassActivity through newPasswordValid. Submit turns on
 * only when this flag, codeValid, repeatPasswordValid and basePasswordValid are all true.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

/**
 * 原始密码输入完成后监听
 */
class ChangePriPassNewGridListener implements PasswordInputListener {
    /**
     * Activity whose shared validity flags this listener reads and writes.
     */
    final ChangePriPassActivity activity;

    ChangePriPassNewGridListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {

    }

    @Override
    public void onInputComplete(String password) {
        if (password.length() == 6) {
            // This grid's complete input sets newPasswordValid. Submit still waits for the code and
            // both new passwords.
            activity.newPasswordValid = true;
            if (activity.codeValid && activity.repeatPasswordValid && activity.basePasswordValid) {
                // Restores full opacity before enabling submit.
                activity.confirmButton.setAlpha(1.0f);
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any length other than 6 clears the flag and disables submit.
            activity.newPasswordValid = false;
            // Runs whatever the other flags hold, so one short entry is enough to turn submit off.
            activity.setSubmitEnabled(false);
        }
    }
}
