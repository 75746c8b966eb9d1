/*
 * Handles results on the meeting room verify screen after closing any progress dialog. Code 1
 * fills six text fields from roomInfo. Code 2 shows verifySuccess and returns to
 * SystemVerifyActivity with a slide animation. Code 99 toasts checkEntity's label, and 100 shows a
 * dialog whose one button goes through VerifyFailDialogListener back to SystemVerifyActivity.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

class MeetingRoomVerifyHandler extends Handler {
    final MeetingRoomVerifyActivity activity;

    MeetingRoomVerifyHandler(MeetingRoomVerifyActivity verifyActivity) {
        activity = verifyActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

        switch (message.what) {
            case 1:
                activity.systemIdText.setText(activity.roomInfo.getRoomCode());
                activity.phoneText.setText(activity.roomInfo.getOwner());
                activity.themeText.setText(activity.roomInfo.getBuilding());
                activity.applicantText.setText(activity.roomInfo.getCampus());
                activity.joinPersonText.setText(activity.roomInfo.getAddress());
                // The meeting time field joins two roomInfo values with a single space.
                activity.meetingTimeText.setText(activity.roomInfo.getExtra() + " "
                        + activity.roomInfo.getImage());
                break;
            case 2:
                AppUtils.showIconToast(activity, activity.getString(R.string.verifySuccess), true);
                Intent intent2 = new Intent();
                intent2.setClass(activity, SystemVerifyActivity.class);
                activity.startActivity(intent2);
                // overridePendingTransition comes right after startActivity so the slide applies
                // to this switch.
                activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                activity.finish();
                break;
            case 99:
                // 99 reads checkEntity and 100 reads detailEntity. Each must be set before its code
                // is sent.
                Toast.makeText(activity, activity.checkEntity.getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 100:
                // A screen left meanwhile shows nothing.
                if (activity.isFinishing()) {
                    break;
                }
                AlertDialog.Builder resultDialog = new AlertDialog.Builder(activity);
                // The dialog cannot be cancelled by back or an outside tap, so its one button,
                // which finishes this screen, is the only way out. The handler itself is passed so
                // the listener can reach the activity.
                resultDialog
                        .setTitle(activity.getResources().getString(R.string.information))
                        .setMessage(activity.detailEntity.getResult().getLabel())
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.sure),
                                new VerifyFailDialogListener(this));
                resultDialog.create().show();
                break;
        }
    }
}
