/*
 * Click handler for PrivatePassActivity's get-code text; it starts PrivatePassCodeThread when
 * isLoggedIn is true.
 */
package com.tortavo.bims.activity;

import android.view.View;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

class PrivatePassGetCodeListener implements View.OnClickListener {
    /**
     * Activity holding getCodeText and the handler the thread reports to.
     */
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassGetCodeListener
     */
    PrivatePassGetCodeListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stops with a toast when not logged in. Otherwise the get-code text is disabled, so
        // repeat taps start no second request until the handler re-enables it.
        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            // Uses the long toast, and the text stays enabled, so the user can tap again.
            AppUtils.showLongToast(activity, "请先开启网络!");
            return;
        }
        activity.getCodeText.setEnabled(false);
        activity.getCodeText.setAlpha(0.5F);
        // The thread posts 1 or 99 to the activity's handler.
        new PrivatePassCodeThread(activity).start();
    }

}
