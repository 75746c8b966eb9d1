/*
 * Text watcher on PrivatePassActivity's code field. After every edit it updates codeValid and the
 * submit button's enabled state and alpha.
 */
package com.tortavo.bims.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PrivatePassCodeWatcher implements TextWatcher {
    /**
     * Activity whose three flags and submit button this watcher shares with the two grid
     * listeners.
     */
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassCodeWatcher
     */
    PrivatePassCodeWatcher(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.toString().length();
        // Four characters in the code field sets codeValid. The button is enabled only if both grids
        // are also complete. Any other length, including deleting one character, disables it at
        // once.
        if (length == 4) {
            activity.codeValid = true;
            if (activity.passwordValid && activity.repeatPasswordValid) {
                // Alpha 1 goes with enabled and 0.5 with disabled, so look and state always change
                // together.
                activity.submitButton.setAlpha(1F);
                activity.submitButton.setEnabled(true);
            }
        } else {
            activity.codeValid = false;
            activity.submitButton.setAlpha(0.5F);
            activity.submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
