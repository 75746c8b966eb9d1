package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.view.DialogBuilder;

/**
 * Same as the reason listener, but it also sets loading, so the cancel thread sends the flag as 1
 * instead of 0.
 */
class MyOrderCancelConfirmListener implements DialogInterface.OnClickListener {
    final MyOrderMeetingActivity activity;

    private final DialogBuilder dialog;

    /**
     * Initializes MyOrderCancelConfirmListener
     */
    MyOrderCancelConfirmListener(MyOrderMeetingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!AppUtils.isBlank(this.dialog.getMessage()))
            activity.cancelLabel = this.dialog.getMessage();
        DebugLog.logInfo(activity.cancelLabel + "======cancelReason=======");
        dialog.dismiss();
        // loading is set before the thread starts, so the thread reads it as true.
        activity.loading = true;
        activity.progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.information),
                activity.getString(R.string.waitInfo), true, false);
        new MyOrderCancelThread(activity).start();
    }
}
