/*
 * Month-and-year picker: show parses the stored date string, opens a HideDayDialog at that month
 * and then hides the day spinner inside the dialog's view tree. The string must start with a
 * four-digit year followed by '-' and the month.
 */
package com.tortavo.bims.support;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public class HideDayPicker {
	private Context context;
	private String date;
	private int day;
	private DatePickerDialog dialog;
	private DatePickerDialog.OnDateSetListener listener;

	public HideDayPicker(Context context, String date,DatePickerDialog.OnDateSetListener listener) {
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
    
	public void setDay(int day) {
		this.day = day;
	}

	public void show() {

		String destDate = this.date;
		DebugLog.logInfo("=========" + destDate);
		int year = Integer.valueOf(destDate.substring(0,4));

		int month;
		try {
			// A one-digit month such as "3-" fails to parse here, so the fallback reads a single
			// character.
			month = Integer.valueOf(destDate.substring(5, 7));
		} catch (Exception e) {
			month = Integer.valueOf(destDate.substring(5, 6));
		}

		// The month stays 1-based and the day is 0. In a lenient Calendar, month index m with day
		// 0 means the last day of month index m-1, so a month of 03 lands on the last day of
		// March.
		dialog = new HideDayDialog(this,context, listener, year,
				month,0);
		dialog.show();
		// The search runs after show(), when the dialog's content is in its decor view; the nested
		// getChildAt casts assume the spinner-style DatePicker layout.
		DatePicker pick = findDatePicker((ViewGroup) dialog.getWindow()
				.getDecorView());
		if (pick != null) {
			if (context.getResources().getConfiguration().locale.getLanguage()
					.equals("en")) {
			}
			ViewGroup mSpinners = (ViewGroup) pick.getChildAt(0);
			ViewGroup mSpinner = (ViewGroup) mSpinners.getChildAt(0);
			// The spinners stand in the locale's date order, e.g. month, day, year in English.
			View daySpinner = mSpinner.getChildAt(new String(DateFormat.getDateFormatOrder(context)).indexOf('d'));
			daySpinner.setVisibility(View.GONE);
		}
		
	}

}
