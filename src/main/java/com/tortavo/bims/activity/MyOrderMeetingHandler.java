/*
 * Turns the order screen's background results into UI on the main thread. A loaded detail opens
 * the info screen, and failures show a toast with the label stored by the thread. A successful
 * cancel moves the swiped booking from the current list to history.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.support.AppUtils;

class MyOrderMeetingHandler extends Handler {
    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderMeetingHandler
     */
    MyOrderMeetingHandler(MyOrderMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The wait dialog closes for every message code, before any branch runs.
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        switch (msg.what) {
            case 2:
                activity.roomInfo = activity.userEntity.getRoom();
                Intent intent = new Intent();
                intent.setClass(activity, MeettingInfoActivity.class);
                // The room goes to the info screen as an extra under the key mri.
                intent.putExtra("mri", activity.roomInfo);
                activity.startActivity(intent);
                break;
            case 100:
                Toast.makeText(activity, activity.userEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 101:
                Toast.makeText(activity, activity.personEntity.getLabel(), Toast.LENGTH_SHORT).show();
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                // The row is copied to history before it is removed at selectedPosition, which the
                // swipe listener set. Removing it first would make the get return a different
                // booking.
                activity.historyRooms.add(activity.orderedRooms.get(activity.selectedPosition));
                activity.orderedRooms.remove(activity.selectedPosition);
                activity.adapter.notifyDataSetChanged();
                activity.listView.setAdapter(activity.adapter);
                AppUtils.showIconToast(activity, "成功", true);
                break;
        }
    }
}
