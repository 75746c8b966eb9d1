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
			// For today, each correction below depends on the start hour wheel.
			if (activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.startHourWheel.getCurrentItem() < activity.currentHour) {
					activity.setWheelItemSmooth(wheel, activity.currentMinute);
				}
			}
			// The new value is stored even when a correction scroll was just started.
			activity.startMinute = String.valueOf(newValue);
		} else if (wheel.getId() == activity.endHourWheel.getId()) {
			if (activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.startHourWheel.getCurrentItem() < activity.currentHour) {
					activity.setWheelItemSmooth(wheel, activity.currentHour);
				}
			}
			activity.endHour = String.valueOf(newValue);
		} else if (wheel.getId() == activity.endMinuteWheel.getId()) {
			if (activity.selectedDate.compareTo(DateUtils.currentDate()) == 0) {
				if (activity.startHourWheel.getCurrentItem() < activity.currentHour) {
					activity.setWheelItemSmooth(wheel, activity.currentMinute);

				}
			}
			activity.endMinute = String.valueOf(newValue);
		}
	}
}
