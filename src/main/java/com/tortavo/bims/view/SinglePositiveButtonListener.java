/*
 * Click handler used when the dialog has only a positive button. It calls the positive listener
 * with BUTTON_POSITIVE, does not copy the edit text into message and does not dismiss the dialog.
 */
package com.tortavo.bims.view;

import android.content.DialogInterface;
import android.view.View;

class SinglePositiveButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final CustomDialog dialog;

    SinglePositiveButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
