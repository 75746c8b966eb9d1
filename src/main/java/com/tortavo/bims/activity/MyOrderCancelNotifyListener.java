/*
 * Dialog button handler on MyOrderMeetingActivity. It takes the reason typed in the DialogBuilder,
 * shows a blocking progress dialog and starts MyOrderCancelThread.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.view.DialogBuilder;

/**
 * Same as the quiet listener, but it also sets notifyAttendees, so the cancel thread sends the
 * flag as 1 instead of 0.
 */
class MyOrderCancelNotifyListener implements DialogInterface.OnClickListener {
    final MyOrderMeetingActivity activity;

    /**
     * Builder holding the typed reason. The onClick parameter of the same name shadows it, hence
     * this.dialog below.
     */
    private final DialogBuilder dialog;

    /**
     * Initializes MyOrderCancelNotifyListener
     */
    MyOrderCancelNotifyListener(MyOrderMeetingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A blank message keeps the previous cancelReason, so an earlier reason is sent again.
        if (!AppUtils.isBlank(this.dialog.getMessage()))
            activity.cancelReason = this.dialog.getMessage();
        DebugLog.logInfo(activity.cancelReason + "======cancelReason=======");
        dialog.dismiss();
        // notifyAttendees is set before the thread starts, so the thread reads it as true.
        activity.notifyAttendees = true;
        // The last two arguments make it indeterminate and not cancelable. It is kept in
        // progressDialog so it can be dismissed later.
        activity.progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.information),
                activity.getString(R.string.waitInfo), true, false);
        new MyOrderCancelThread(activity).start();
    }
}
