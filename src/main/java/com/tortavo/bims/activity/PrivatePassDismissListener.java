/*
 * A dialog button listener that only closes the dialog and leaves the activity unchanged.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class PrivatePassDismissListener implements DialogInterface.OnClickListener {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassDismissListener
     */
    PrivatePassDismissListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {

        // The which argument is ignored, so any button this listener is set on just dismisses.
        dialog.dismiss();
    }

}
