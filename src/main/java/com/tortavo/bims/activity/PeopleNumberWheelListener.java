/*
 * Tracks the attendee count picked on a wheel and logs the default and the new count.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.wheel.widget.OnWheelChangedListener;
import com.tortavo.bims.wheel.widget.WheelView;

class PeopleNumberWheelListener implements OnWheelChangedListener {
    final PeopleNumberActivity activity;

    /**
     * Initializes PeopleNumberWheelListener
     */
    PeopleNumberWheelListener(PeopleNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel index starts at 0, so index 0 gives 1 person and index 9 gives 10.
        activity.selectedNumber = newValue + 1;
        DebugLog.logInfo("value===========>" + activity.defaultNumber);
        DebugLog.logInfo(String.valueOf(activity.selectedNumber));
    }

}
