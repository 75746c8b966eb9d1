/*
 * DatePickerDialog for MinDatePicker. After the superclass handles each date change, it sets the
 * picker's minimum to a date computed from the current day.
 */
package com.tortavo.bims.support;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

@SuppressLint("NewApi")
class MinDateDialog extends DatePickerDialog {
	final  MinDatePicker dateDialog;

	public MinDateDialog(MinDatePicker dateDialog,Context context, OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {

		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.dateDialog = dateDialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);

		// //代码限制最小取时间

		SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd");
		GregorianCalendar cal = new GregorianCalendar();
		try { 
			// If parsing throws, the exception is logged, and the calendar keeps its construction
			// time, the current moment, which then becomes the minimum.
			cal.setTime(simpDate.parse(DateUtils.currentDateCompact()));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		DebugLog.logDebug(cal.getTime().getTime() + "====设置最小时间====");
		try {
			// Exceptions from setMinDate are caught and logged, so the date change still
			// completes.
			view.setMinDate(cal.getTime().getTime());
			DebugLog.logDebug(view.getMinDate() + "获得最小时间");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
