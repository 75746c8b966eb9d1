package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

/**
 * Month picker for the salary range. dateType 1 sets the start view and 2 sets the end view.
 */
@SuppressLint("NewApi")
class SalaryDateListener implements DatePickerDialog.OnDateSetListener {

    final QuerySalaryActivity activity;

    SalaryDateListener(QuerySalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        if (activity.dateType == 1) {
            // Only the year and the month are kept, and the day is dropped. The month is
            // zero-based, hence +1. This text is sent to getSalary as the range bound.
            activity.queryStartView.setText(year + activity.getString(R.string.line)
                    + AppUtils.padTwoDigits(monthOfYear + 1));
        }
        if (activity.dateType == 2) {
            activity.queryEndView.setText(year + activity.getString(R.string.line)
                    + AppUtils.padTwoDigits(monthOfYear + 1));
        }
    }

}
