/*
 * Receives the result posted by LocationLoadThread on the UI thread and either fills the staff
 * fields or shows a blocking error dialog. Message 1 means the duty lookup passed and
 * activity.userEntity is set. Message 100 means it failed, and the label of staffEntity's result
 * is shown.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.R;

public class LocationHandler extends Handler {

    final QueryLocationAndDineActivity activity;

    public LocationHandler(QueryLocationAndDineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progress dialog is dismissed before the switch, so it closes for any message code,
        // including codes the switch ignores.
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case 1:
                activity.staffNameText.setText(activity.userEntity.getCode());
                activity.groupNameText.setText(activity.userEntity.getDescription());
                activity.groupNameBigText.setText(activity.userEntity.getLabel());
                activity.workNumberText.setText(activity.userEntity.getSummary());
                break;
            case 100:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog cannot be cancelled, so its only way out is the button, and that
                // button finishes the activity.
                builder.setTitle(activity.getResources().getString(R.string.information))
                        .setMessage(activity.staffEntity.getResult().getLabel())
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.sure), new LocationExitClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }
}
