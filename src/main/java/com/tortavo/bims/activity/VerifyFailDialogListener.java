/*
 * Button handler for the meeting verify failure dialog. It closes the dialog, finishes the verify
 * screen and opens SystemVerifyActivity with the slide animation, reaching the screen through the
 * handler that built the dialog.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.tortavo.bims.R;

class VerifyFailDialogListener implements DialogInterface.OnClickListener {
    final MeetingRoomVerifyHandler handler;

    VerifyFailDialogListener(MeetingRoomVerifyHandler verifyHandler) {
        handler = verifyHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.finish();
        Intent intent = new Intent();
        intent.setClass(handler.activity, SystemVerifyActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
