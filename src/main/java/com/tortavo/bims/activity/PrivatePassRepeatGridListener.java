/*
 * Counterpart of the password-grid listener for the repeat grid. It owns repeatPasswordValid and
 * applies the same six-character rule.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.gridpasswordview.PasswordInputListener;

class PrivatePassRepeatGridListener implements PasswordInputListener {
    /**
     * Activity holding codeValid, passwordValid, repeatPasswordValid and the submit button.
     */
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassRepeatGridListener
     */
    PrivatePassRepeatGridListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String str) {
    }

    @Override
    public void onInputComplete(String str) {
        // Exactly six characters marks this grid complete. The submit button turns on only when
        // the other grid is also complete and the code field holds four characters. Any other
        // length disables it.
        if (str.length() == 6) {
            activity.repeatPasswordValid = true;
            // For example, with four code characters typed and the other grid complete, six
            // characters here enable submit at alpha 1.
            if (activity.codeValid && activity.passwordValid) {
                activity.submitButton.setAlpha(1F);
                activity.submitButton.setEnabled(true);
            }
        } else {
            activity.repeatPasswordValid = false;
            activity.submitButton.setAlpha(0.5F);
            activity.submitButton.setEnabled(false);
        }
    }
}
