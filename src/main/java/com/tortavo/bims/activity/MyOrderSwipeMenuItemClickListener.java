/*
 * Handles a tap on the cancel item of a swiped row. It stores the row's room code and position
 * from orderedRooms, then opens the notify dialog.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.swipemenulistview.SwipeMenu;
import com.tortavo.bims.swipemenulistview.SwipeMenuItemClickListener;

class MyOrderSwipeMenuItemClickListener implements SwipeMenuItemClickListener {

    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderSwipeMenuItemClickListener
     */
    MyOrderSwipeMenuItemClickListener(MyOrderMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            activity.selectedRoomCode = Integer.parseInt(((MeetingRoomInfo) activity.orderedRooms.get(position)).getRoomCode());
            // The handler later uses this position to move the row into history once the cancel
            // succeeds.
            activity.selectedPosition = position;
            activity.showNotifyDialog();
        }
        return true;
    }
}
