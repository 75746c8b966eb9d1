/*
 * Scrolls the time strip sideways to the current time, at 35 dp per slot.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DensityUtil;

class MeetingResultsScrollRunnable implements Runnable {
    final MeettingRoomResultsActivity activity;

    /**
     * Initializes MeetingResultsScrollRunnable
     */
    MeetingResultsScrollRunnable(MeettingRoomResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, slot 18 at 3 px per dp gives 18 * 105 = 1890 px.
        activity.timeScrollView.scrollTo(activity.timeToSlot(DateUtils.currentTimeCompact()) * DensityUtil.dpToPx(35, activity), 0);
    }
}
