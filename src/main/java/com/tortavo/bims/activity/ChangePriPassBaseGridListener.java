/*
 * Keeps basePasswordValid in step with one six-character password grid on ChangePriPassActivity.
 * Only completion events act, so partial input changes nothing until the grid reports its full
 * text.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

/**
 * 第二次新密码输入监听
 */
class ChangePriPassBaseGridListener implements PasswordInputListener {
    /**
     * Activity whose validity flags and submit control this listener writes.
     */
    final ChangePriPassActivity activity;

    ChangePriPassBaseGridListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {
    }

    @Override
    public void onInputComplete(String password) {
        if (password.length() == 6) {
            // Submit is enabled only when this flag and codeValid, newPasswordValid and
            // repeatPasswordValid are all true.
            activity.basePasswordValid = true;
            if (activity.codeValid && activity.newPasswordValid && activity.repeatPasswordValid) {
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any length other than 6 clears the flag and disables submit.
            activity.basePasswordValid = false;
            activity.setSubmitEnabled(false);
        }
    }
}
