/*
 * Starts the salary query when the password dialog is confirmed: it hides the keyboard, closes the
 * dialog, shows a blocking progress dialog and runs SalaryLoadRunnable on a new thread.
 * SalaryHandler later dismisses the progress dialog.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Message;
import android.view.View;

import com.tortavo.bims.R;

class SalaryQueryClickListener implements View.OnClickListener {
    final QuerySalaryActivity activity;
    /**
     * One Message is created per listener and filled in by SalaryLoadRunnable, which sets its what
     * before sending it.
     */
    Message message;

    SalaryQueryClickListener(QuerySalaryActivity activity) {
        this.activity = activity;
        message = new Message();
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.passwordView.getWindowToken(), 0); //强制隐藏键盘
        activity.passwordDialog.dismiss();
        // The progress dialog is indeterminate and not cancellable, so it stays until
        // SalaryHandler dismisses it.
        activity.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.information), activity.getString(R.string.waitInfo),
                true, false);
        new Thread(new SalaryLoadRunnable(this)).start();
    }
}
