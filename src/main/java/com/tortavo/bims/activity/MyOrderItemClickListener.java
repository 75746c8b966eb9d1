/*
 * Opens the detail of a tapped booking. The room code comes from whichever list the adapter shows,
 * and pageState records that choice (1 for current, 2 for history). A wait dialog then shows while
 * a thread loads the detail.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.MeetingRoomInfo;

class MyOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderItemClickListener
     */
    MyOrderItemClickListener(MyOrderMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This compares references, so the tap counts as a current booking only if items is the
        // orderedRooms list object itself; any other list is read as history.
        if (activity.adapter.items == activity.orderedRooms) {
            activity.selectedRoomCode = Integer.parseInt(((MeetingRoomInfo) activity.orderedRooms.get(position)).getRoomCode());
            activity.pageState = 1;
        } else {
            activity.selectedRoomCode = Integer.parseInt(((MeetingRoomInfo) activity.historyRooms.get(position)).getRoomCode());
            activity.pageState = 2;
        }
        // The user can't cancel this dialog; MyOrderMeetingHandler dismisses it when the thread
        // posts its result.
        activity.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.information), activity.getString(R.string.waitInfo),
                true, false);
        new MyOrderLoadDetailThread(activity).start();
    }
}
