package com.tortavo.bims.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards the click as BUTTON_NEGATIVE. It does not dismiss the dialog. When the edit text is
 * shown, it also stores the trimmed text as the builder's message.
 */
class NegativeButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    private final CustomDialog dialog;

    NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (builder.showEditText) {
            builder.setMessage(builder.editText.getText().toString().trim());
        }
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
