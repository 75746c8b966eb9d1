/*
 * Writes the picked date and time into the start or end field of AddQuestionnaireNameActivity,
 * then closes the dialog. The field is chosen by the activity's mode, which DateTimeTouchListener
 * set when the field was touched. The text has the form year-MM-dd HH:mm:00 with two-digit
 * padding; for example, month index 2 is written as 03 and hour 9 as 09.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.tortavo.bims.support.AppUtils;

/**
 * 确认更新时间
 * 
 */
class DateTimeSubmitListener implements View.OnClickListener {
	final DateTimeTouchListener parent;
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	DateTimeSubmitListener(DateTimeTouchListener parent, DatePicker datePicker, TimePicker timePicker){
		this.parent = parent;
		this.datePicker = datePicker;
		this.timePicker = timePicker;
	}

	@Override
	public void onClick(View view) {
		// Mode 1 targets the start field and mode 2 the end field; any other mode only closes the
		// dialog.
		if (parent.activity.mode == 1) {
			parent.activity.startTimeView.setText(new StringBuilder()
					// 月份从0开始，需加1
					.append(datePicker.getYear())
					.append("-")
					.append(AppUtils.padTwoDigits( datePicker.getMonth() + 1))
					.append("-")
					.append(AppUtils.padTwoDigits(datePicker.getDayOfMonth()))
					.append(" ")
					.append(AppUtils.padTwoDigits(timePicker.getCurrentHour()))
					.append(":")
					.append(AppUtils.padTwoDigits(timePicker.getCurrentMinute()))
					.append(":00")
					);
		} else if (parent.activity.mode == 2) {
			parent.activity.endTimeView.setText(new StringBuilder()
					.append(datePicker.getYear())
					.append("-")
					.append(AppUtils.padTwoDigits( datePicker.getMonth() + 1))
					.append("-")
					.append(AppUtils.padTwoDigits(datePicker.getDayOfMonth()))
					.append(" ")
					.append(AppUtils.padTwoDigits(timePicker.getCurrentHour()))
					.append(":")
					.append(AppUtils.padTwoDigits(timePicker.getCurrentMinute()))
					.append(":00")
					);
		}
		// Dismissed in every mode, so the dialog never stays open after confirm.
		parent.activity.dialog.dismiss();
	}
}
