/*
 * DatePickerDialog that keeps a reference to the HideDayPicker that created it. Its onDateChanged
 * only forwards to the superclass, so it behaves as a plain date dialog.
 */
package com.tortavo.bims.support;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

@SuppressLint("NewApi")
class HideDayDialog extends DatePickerDialog {
	final HideDayPicker dateDialog;

	public HideDayDialog(HideDayPicker dateDialog,Context context,OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.dateDialog = dateDialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
	}

}
