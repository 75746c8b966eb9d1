package com.tortavo.bims.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 修改密码验证码输入完成后监听
 */
class PinTextWatcher implements TextWatcher {
    final ChangePriPassActivity activity;

    PinTextWatcher(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // A 4-character code sets codeSent. Submit is enabled only if the three password flags are
        // already true.
        if (arg0.toString().length() == 4) {
            activity.codeSent = true;
            if (activity.timerRunning && activity.basePasswordValid && activity.repeatPasswordValid) {
                activity.setSubmitEnabled(true);
            }
        } else {
            // Any other length, including deleting a character, clears codeSent and disables
            // submit.
            activity.codeSent = false;
            activity.setSubmitEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
