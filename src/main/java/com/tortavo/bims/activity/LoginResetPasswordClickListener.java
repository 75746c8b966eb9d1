/*
 * Dialog button listener built by LoginHandler. It copies the typed user name into
 * ApplicationVariable and opens SetNewPasswordActivity.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.tortavo.bims.application.ApplicationVariable;

/**
 * Handles the reset-password dialog button. Passes the untrimmed name through ApplicationVariable,
 * not as an intent extra.
 */
class LoginResetPasswordClickListener implements DialogInterface.OnClickListener {
    final LoginHandler handler;

    LoginResetPasswordClickListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored before startActivity, so the new screen can read it as it starts.
        ApplicationVariable.getInstance().setUserNameToReset(handler.activity.userNameInput.getText().toString());
        Intent intent = new Intent();
        intent.setClass(handler.activity, SetNewPasswordActivity.class);
        // dialog and which are unused, so any button wired to this listener opens the reset
        // screen.
        handler.activity.startActivity(intent);
    }
}
