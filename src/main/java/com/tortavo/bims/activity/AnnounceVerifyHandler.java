/*
 * Turns the result codes posted by the announce threads into UI actions: binding loaded data,
 * showing a success toast and moving to SystemVerifyActivity, opening VerifyPassActivity, or
 * showing a toast with a server label. Any progress dialog is dismissed first, whatever the code,
 * so every message ends the waiting state.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

public class AnnounceVerifyHandler extends Handler {
    final AnnounceVerifyActivity activity;

    public AnnounceVerifyHandler(AnnounceVerifyActivity activity) {
        // The no-argument super() binds to the looper of the constructing thread, so the handler
        // must be built on the UI thread for handleMessage to touch views.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent();
        switch (msg.what) {
            // Code 1 comes from AnnounceVerifyLoadThread once verifyEntity is set, and 2 and 3 come from
            // the level threads.
            case 1:
                activity.bindData();
                break;
            case 2:
                AppUtils.showIconToast(activity, activity.getString(R.string.verifySuccess), true);
                intent.setClass(activity, SystemVerifyActivity.class);
                activity.startActivity(intent);
                // Finishing after startActivity removes the verify screen from the back stack;
                // code 3 leaves it open.
                activity.finish();
                break;
            case 3:
                intent.setClass(activity, VerifyPassActivity.class);
                activity.startActivity(intent);
                break;
            case 100:
                // Code 100 reads detailEntity and code 99 reads checkEntity; each is set by the
                // thread that sent it.
                Toast.makeText(activity, activity.detailEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 99:
                Toast.makeText(activity, activity.checkEntity.getLabel(), Toast.LENGTH_SHORT).show();
                break;
            // Unknown codes only dismiss the progress dialog.
            default:
                break;
        }
    }
}
