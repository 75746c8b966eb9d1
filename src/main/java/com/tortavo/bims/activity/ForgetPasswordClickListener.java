/*
 * Opens SetNewPasswordActivity from the login screen, carrying the trimmed user name under
 * userName and a forgetPasswd extra. The login screen is not finished, so Back returns to it.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    ForgetPasswordClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("userName", activity.userNameInput.getText().toString().trim());
        intent.putExtras(bundle);
        intent.putExtra("forgetPasswd", "forgetPasswd");
        intent.setClass(activity, SetNewPasswordActivity.class);
        activity.startActivity(intent);
    }
}
