/*
 * Dialog button handler that shuts the app down by dismissing the dialog, finishing the main
 * screen, calling AppManager.exitApp and then ending the process.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;

import com.tortavo.bims.application.AppManager;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        AppManager.exitApp();
        System.exit(0);
    }
}
