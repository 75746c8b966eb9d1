/*
 * Click handler that closes the list screen's confirmDialog, the dialog in which
 * JoinCodeVerifyClickListener checks the entered code.
 */
package com.tortavo.bims.activity;

import android.view.View;

class CancelSecondDialogListener implements View.OnClickListener {
    final JoinQuestionnaireListActivity activity;

    CancelSecondDialogListener(JoinQuestionnaireListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
