/*
 * Opens a date-time dialog when a start or end time field is pressed. It hides the keyboard, shows
 * the dialog from the date_time_dialog layout, seeds its pickers from the current clock and
 * records which field was touched in the activity's mode. The submit and cancel buttons get
 * listeners that reach back through this object to the activity's dialog and fields.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.tortavo.bims.R;

import java.util.Calendar;

/**
 * 调起日期选择框监听
 * 
 */
class DateTimeTouchListener implements View.OnTouchListener {
    final AddQuestionnaireNameActivity activity;

	DateTimeTouchListener(AddQuestionnaireNameActivity activity){
		this.activity = activity;
	}
	
	// 调起日期选择框监听
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// 仅处理按下事件
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// 取消键盘显示
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden with nameEdit's window token, which belongs to the same
				// activity window as the time fields.
				imm.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);

				// A new dialog is stored on the activity on each press, replacing the reference
				// that the button listeners use.
				activity.dialog = new AlertDialog.Builder(activity).create();
				activity.dialog.show();
				// Content is set after show, because AlertDialog installs its own layout when it
				// is first shown; the pickers below are then looked up in this layout.
				activity.dialog.getWindow().setContentView(R.layout.date_time_dialog);
				final DatePicker datePicker = (DatePicker) activity.dialog.findViewById(R.id.date_picker);
				final TimePicker timePicker = (TimePicker) activity.dialog.findViewById(R.id.time_picker);
				// 获取获取当前日期与时间
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				// Calendar.MONTH is zero-based, as DatePicker expects, and the null listener means
				// picker changes are only read on submit.
				datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
				timePicker.setIs24HourView(true);
				timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
				// The hour follows the clock in 24-hour form, while the minute always starts at a
				// fixed 12.
				timePicker.setCurrentMinute(12);
				// 调起日期框
				Button dateSubmitButton = (Button) activity.dialog.findViewById(R.id.dateSubmit);
				if (view.getId() == R.id.startTimeEditText) {
					activity.mode = 1;
				} else if (view.getId() == R.id.endTimeEditText) {
					activity.mode = 2;
				}
				dateSubmitButton.setOnClickListener(new DateTimeSubmitListener(this, datePicker, timePicker));
				Button dateCancelButton = (Button) activity.dialog.findViewById(R.id.dateCancel);
				dateCancelButton.setOnClickListener(new DateTimeCancelListener(this));
			}
			// Returning false leaves the touch event to the field itself.
			return false;
		}
}
