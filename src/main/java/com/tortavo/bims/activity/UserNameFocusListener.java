/*
 * Each time the user name field gains focus, decides whether a captcha is needed by looking the
 * trimmed name up in the credential store.
 */
package com.tortavo.bims.activity;

import android.view.View;

import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.support.AppUtils;

class UserNameFocusListener implements View.OnFocusChangeListener {
    final UserLoginActivity activity;

    UserNameFocusListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            String userName = activity.userNameInput.getText().toString().trim();
            // A blank name or a lost focus leaves the captcha row and captchaRequired as they
            // were.
            if(! AppUtils.isBlank(userName)) {
                UserEntity credential = activity.credentialStore.find(userName);
                // With no stored credential the captcha row is shown, and LoginHandler then
                // inserts the credential rather than updating it.
                if(credential == null) {
                    activity.captchaLayout.setVisibility(View.VISIBLE);
                    activity.captchaRequired = true;
                } else {
                    activity.captchaLayout.setVisibility(View.GONE);
                    activity.captchaRequired = false;
                }
            }
        }
    }
}
