/*
 * Positive-button action of the failure dialog in LocationHandler: it closes the dialog, finishes
 * the activity and plays a slide-out-to-the-right transition.
 */
package com.tortavo.bims.activity;

import android.content.DialogInterface;

import com.tortavo.bims.R;

class LocationExitClickListener implements DialogInterface.OnClickListener {
    final LocationHandler handler;

    LocationExitClickListener(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through the handler, which holds the only reference.
        handler.activity.finish();
        handler.activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
