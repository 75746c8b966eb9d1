/*
 * Writes the date picked in the dialog into SessionReserveRoomActivity's dateView as year, month
 * and day joined by the line string.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

@SuppressLint("NewApi") class ReserveDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SessionReserveRoomActivity owner;
	ReserveDateSetListener(SessionReserveRoomActivity activity) { owner = activity; }
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker counts months from 0, hence the +1: March arrives as 2 and is written as 3,
		// with padTwoDigits applied to month and day.
		owner.dateView.setText(year + owner.getString(R.string.line) + 
				AppUtils.padTwoDigits(monthOfYear+1) + owner.getString(R.string.line) + 
				AppUtils.padTwoDigits(dayOfMonth));
	}
}
