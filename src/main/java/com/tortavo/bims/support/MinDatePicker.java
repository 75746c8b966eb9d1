/*
 * Opens a MinDateDialog set to a date string, and the dialog applies its minimum date as the user
 * changes the date. show parses year, month and day from yyyy-MM-dd style text, also accepting a
 * one-digit month, and converts the month to the 0-based index DatePickerDialog takes.
 */
package com.tortavo.bims.support;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * 限制最小时间
 *
 */
public class MinDatePicker {

	private Context context;
	private String date;
	private DatePickerDialog dialog;
	private DatePickerDialog.OnDateSetListener listener;
	
	public MinDatePicker(Context context, String date,DatePickerDialog.OnDateSetListener listener) {
		this.context = context;
		this.date = date;
		this.listener = listener;
	}

	// 在视图树中递归查找 DatePicker
	private DatePicker findDatePicker(ViewGroup container) {
		ViewGroup group;
		View child;
		DatePicker target;
		if (container != null) {
			for (int i = 0, j = container.getChildCount(); i < j; i++) {
				child = container.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					group = (ViewGroup) child;
					target = findDatePicker(group);
					if (target != null) {
						return target;
					}
				}
			}
		}
		return null;
	}

	public void show() {
		
		String destDate = this.date;
		DebugLog.logInfo("=========" + destDate);
		int year = Integer.valueOf(destDate.substring(0,4));

		int month;
		try {
			// For a one-digit month the two characters "3-" fail to parse, so the fallback reads
			// one digit.
			month = Integer.valueOf(destDate.substring(5, 7));
		} catch (Exception e) {
			month = Integer.valueOf(destDate.substring(5, 6));
		}
		// The day follows the last '-', wherever a one-digit month puts it.
		int day = Integer.valueOf(destDate.substring(destDate.lastIndexOf('-') + 1));

		dialog = new MinDateDialog(this,context, listener, year,
				month - 1, day);
		dialog.show();
		DatePicker pick = findDatePicker((ViewGroup) dialog.getWindow()
				.getDecorView());
		if (pick != null) {
			int monthId = 0;
			// English
			if (context.getResources().getConfiguration().locale.getLanguage()
					.equals("en")) {
				monthId = 1;
			} else {
				// Others
			}
			ViewGroup mSpinners = (ViewGroup) pick.getChildAt(0);
			ViewGroup mSpinner = (ViewGroup) mSpinners.getChildAt(0);
			View monthSpinner = mSpinner.getChildAt(monthId);
		}
		return;
	}

}
