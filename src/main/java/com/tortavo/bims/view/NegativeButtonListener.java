package com.tortavo.bims.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards the click as BUTTON_NEGATIVE. It does not dismiss the dialog.
 */
class NegativeButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final CustomDialog dialog;

    NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
