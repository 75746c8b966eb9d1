/*
 * Keeps the time wheels from resting on a time earlier than now when the selected date is today.
 * onScrollingStarted sets timeChanged, so the change listener leaves a moving wheel alone.
 * onScrollingFinished clears the flag and turns the wheel that stopped forward to the current hour
 * or minute. Wheel item indexes are compared directly with currentHour and currentMinute, so item
 * n must stand for the value n.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.wheel.widget.OnWheelScrollListener;
import com.tortavo.bims.wheel.widget.WheelView;

class TimeWheelScrollListener implements OnWheelScrollListener {
	final ChooseMeettingTimeActivity activity;

	TimeWheelScrollListener(ChooseMeettingTimeActivity meettingTimeActivity) {
		activity = meettingTimeActivity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		activity.timeChanged = true;

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		activity.timeChanged = false;
		if (activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
			if (wheel.getId() == activity.startHourWheel.getId()) {
				if (activity.startHourWheel.getCurrentItem() < activity.currentHour) {
					DebugLog.logInfo("curHours====>" + activity.currentHour);
					activity.scrollWheelBy(wheel, activity.currentHour - wheel.getCurrentItem());
				}
			} else if (wheel.getId() == activity.startMinuteWheel.getId()) {
				// A minute wheel is pulled forward only when its hour wheel is at or before the
				// current hour and the minute is earlier than now. For example, at 10:30 with the
				// start wheels on 10 and 15, the minute wheel turns forward by 30 - 15 = 15 items.
				if (activity.startHourWheel.getCurrentItem() > activity.currentHour
						|| activity.startMinuteWheel.getCurrentItem() >= activity.currentMinute) {
					return;
				}
				activity.scrollWheelBy(wheel, activity.currentMinute - wheel.getCurrentItem());
			} else if (wheel.getId() == activity.endHourWheel.getId()) {
				if (activity.endHourWheel.getCurrentItem() < activity.currentHour) {
					activity.scrollWheelBy(wheel, activity.currentHour - wheel.getCurrentItem());
				}
			} else if (wheel.getId() == activity.endMinuteWheel.getId()) {
				if (activity.endHourWheel.getCurrentItem() > activity.currentHour
						|| activity.endMinuteWheel.getCurrentItem() >= activity.currentMinute) {
					return;
				}
				activity.scrollWheelBy(wheel, activity.currentMinute - wheel.getCurrentItem());
			}
		}
	}
}
