package com.tortavo.bims.activity;

import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.wheel.widget.OnWheelChangedListener;
import com.tortavo.bims.wheel.widget.WheelView;

/**
 * Stores each wheel's new position as text in the matching start or end field.
 */
class TimeWheelChangedListener implements OnWheelChangedListener {
	final ChooseMeettingTimeActivity activity;

	TimeWheelChangedListener(ChooseMeettingTimeActivity meettingTimeActivity) {
		activity = meettingTimeActivity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel.getId() == activity.startHourWheel.getId()) {
			DebugLog.logInfo("oldValue====>" + oldValue);
			DebugLog.logInfo("newValue====>" + newValue);
			// The item index is stored as text, so 5 becomes "5", not "05".
			activity.startHour = String.valueOf(newValue);
		} else if (wheel.getId() == activity.startMinuteWheel.getId()) {
			// For today, each minute correction below depends on the hour wheel beside it, and
			// turns the wheel by the items between its new position and now. The items a turning
			// wheel passes (timeChanged) are left alone: TimeWheelScrollListener checks where it
			// stops.
			if (!activity.timeChanged && activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.startHourWheel.getCurrentItem() < activity.currentHour) {
					activity.scrollWheelBy(wheel, activity.currentMinute - newValue);
				}
			}
			// The new value is stored even when a correction scroll was just started.
			activity.startMinute = String.valueOf(newValue);
		} else if (wheel.getId() == activity.endHourWheel.getId()) {
			if (!activity.timeChanged && activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.endHourWheel.getCurrentItem() < activity.currentHour) {
					activity.scrollWheelBy(wheel, activity.currentHour - newValue);
				}
			}
			activity.endHour = String.valueOf(newValue);
		} else if (wheel.getId() == activity.endMinuteWheel.getId()) {
			if (!activity.timeChanged && activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.endHourWheel.getCurrentItem() < activity.currentHour) {
					activity.scrollWheelBy(wheel, activity.currentMinute - newValue);

				}
			}
			activity.endMinute = String.valueOf(newValue);
		}
	}
}
