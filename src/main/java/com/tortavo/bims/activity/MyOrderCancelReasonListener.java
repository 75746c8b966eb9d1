package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.view.DialogBuilder;

/**
 * Cancels with a typed reason. A non-blank dialog message replaces cancelLabel; otherwise the
 * previous label is kept. It clears loading, so the cancel thread sends the flag as 0.
 */
class MyOrderCancelReasonListener implements DialogInterface.OnClickListener {

    final MyOrderMeetingActivity activity;

    private final DialogBuilder dialog;

    /**
     * Initializes MyOrderCancelReasonListener
     */
    MyOrderCancelReasonListener(MyOrderMeetingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!AppUtils.isBlank(this.dialog.getMessage()))
            activity.cancelLabel = this.dialog.getMessage();
        DebugLog.logInfo(activity.cancelLabel + "======cancelReason=======");
        dialog.dismiss();
        activity.loading = false;
        activity.progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.information),
                activity.getString(R.string.waitInfo), true, false);
        new MyOrderCancelThread(activity).start();
    }

}
