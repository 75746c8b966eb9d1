/*
 * Click handler that closes the list screen's captchaDialog; it holds the list activity only to
 * reach that dialog.
 */
package com.tortavo.bims.activity;

import android.view.View;

class CancelFirstDialogListener implements View.OnClickListener {
    final JoinQuestionnaireListActivity activity;

    CancelFirstDialogListener(JoinQuestionnaireListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaDialog.dismiss();
    }
}
