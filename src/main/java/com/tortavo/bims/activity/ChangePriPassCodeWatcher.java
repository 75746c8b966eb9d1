/*
 * Watches ChangePriPassActivity's code field and maintains codeValid, one of the four flags that
 * gate submit. It acts after every text change, so each keystroke or deletion checks the button
 * again.
 */
package com.tortavo.bims.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 修改密码验证码输入完成后监听
 */
class ChangePriPassCodeWatcher implements TextWatcher {
    /**
     * Shared with the three grid listeners, which read the codeValid set here.
     */
    final ChangePriPassActivity activity;

    ChangePriPassCodeWatcher(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A 4-character code sets codeValid. Submit is enabled only if the three password flags are
        // already true.
        if (s.toString().length() == 4) {
            activity.codeValid = true;
            if (activity.newPasswordValid && activity.repeatPasswordValid && activity.basePasswordValid) {
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any other length, including deleting a character, clears codeValid and disables
            // submit.
            activity.codeValid = false;
            activity.setSubmitEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
