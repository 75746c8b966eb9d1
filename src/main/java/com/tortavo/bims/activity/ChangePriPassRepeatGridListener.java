/*
 * Keeps repeatPasswordValid in step with one six-character grid on ChangePriPassActivity. Submit
 * is checked again only on completion, not on each digit.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

/**
 * 第一次新密码输入监听
 */
class ChangePriPassRepeatGridListener implements PasswordInputListener {
    /**
     * Shared with the code watcher and the other two grid listeners through the activity's fields.
     */
    final ChangePriPassActivity activity;

    ChangePriPassRepeatGridListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {

    }

    @Override
    public void onInputComplete(String password) {
        // 所有输入有效时才启用确认按钮
        if (password.length() == 6) {
            // Submit needs four flags: codeValid, newPasswordValid, repeatPasswordValid and
            // basePasswordValid. Each input sets its own flag and enables submit only if the
            // other three are true.
            activity.repeatPasswordValid = true;
            if (activity.codeValid && activity.newPasswordValid && activity.basePasswordValid) {
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any length other than 6 clears the flag and disables submit.
            activity.repeatPasswordValid = false;
            // Runs whatever the other flags hold.
            activity.setSubmitEnabled(false);
        }
    }
}
