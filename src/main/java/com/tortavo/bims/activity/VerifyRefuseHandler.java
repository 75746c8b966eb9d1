/*
 * Applies refuse results on VerifyRefuseActivity's UI thread after closing the loading dialog.
 * Code 1 shows the success toast and returns to SystemVerifyActivity, and 99 shows refuseRecord's
 * label.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

// 审核拒绝界面Handler
public class VerifyRefuseHandler extends Handler {
    final VerifyRefuseActivity activity;

    public VerifyRefuseHandler(VerifyRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        switch (message.what) {
            case 1:
                AppUtils.showIconToast(activity, activity.getString(R.string.verifySuccess), true);
                Intent intent = new Intent();
                intent.setClass(activity, SystemVerifyActivity.class);
                activity.startActivity(intent);
                // overridePendingTransition is called right after finish, so the slide-in from the
                // left applies to this exit.
                activity.finish();
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case 99:
                // refuseRecord is set by the refuse threads before they post.
                Toast.makeText(activity, activity.refuseRecord.getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
