/*
 * Dialog button handler that shows a blocking progress dialog and starts MyOrderCancelThread with
 * notifyAttendees false.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.view.DialogBuilder;

/**
 * Cancels with a typed reason. A non-blank dialog message replaces cancelReason; otherwise the
 * previous reason is kept. It clears notifyAttendees, so the cancel thread sends the flag as 0.
 */
class MyOrderCancelQuietListener implements DialogInterface.OnClickListener {

    final MyOrderMeetingActivity activity;

    /**
     * Holds the typed text; the onClick parameter of the same name is the dialog to dismiss.
     */
    private final DialogBuilder dialog;

    /**
     * Initializes MyOrderCancelQuietListener
     */
    MyOrderCancelQuietListener(MyOrderMeetingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!AppUtils.isBlank(this.dialog.getMessage()))
            activity.cancelReason = this.dialog.getMessage();
        DebugLog.logInfo(activity.cancelReason + "======cancelReason=======");
        // Dismissed before the progress dialog appears, so the two are never shown together.
        dialog.dismiss();
        // Set before start, so the thread never sees the true left by an earlier notify click.
        activity.notifyAttendees = false;
        activity.progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.information),
                activity.getString(R.string.waitInfo), true, false);
        new MyOrderCancelThread(activity).start();
    }

}
