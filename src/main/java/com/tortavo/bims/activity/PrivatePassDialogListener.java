/*
 * Dialog button handler that closes the dialog and opens PrivatePassActivity with the boolean
 * extra isMain set to true.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PrivatePassDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PrivatePassDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, PrivatePassActivity.class);
        intent.putExtra("isMain", true);
        activity.startActivity(intent);
    }
}
