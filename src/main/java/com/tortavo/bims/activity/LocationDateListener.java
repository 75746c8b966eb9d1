/*
 * Handles the date picked in the location-and-dining query and writes it into the start or end
 * date field of QueryLocationAndDineActivity, chosen by activity.queryType. Picking a start date
 * also fills the end date with the day 30 days later. Picking an end date caps the picker at 30
 * days past the start text. Both branches parse startDateText back with a yyyy-MM-dd pattern, so
 * the text built from R.string.line has to match that pattern.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("NewApi")
class LocationDateListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Source of queryType, both date TextViews and the R.string.line separator.
     */
    final QueryLocationAndDineActivity activity;

    LocationDateListener(QueryLocationAndDineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Start date was picked: write it to startDateText and fill endDateText with the date
        // 30 days later. DatePicker months are zero-based, so month index 0 is shown as 01.
        if (activity.queryType == 1) {
            activity.startDateText.setText(new StringBuilder().append(year).append(activity.getString(R.string.line))
                    .append(AppUtils.padTwoDigits(monthOfYear + 1)).append(activity.getString(R.string.line))
                    .append(AppUtils.padTwoDigits(dayOfMonth)).toString());

            String needDateText = activity.startDateText.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            GregorianCalendar cd = new GregorianCalendar();
            // If parsing throws, the stack trace is printed and cd keeps the current time, so the
            // 30 days are then counted from today.
            Date needDate = null;
            try {
                needDate = sdf.parse(needDateText);
                cd.setTime(needDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar.add rolls over month and year ends, so day 15 of a 31-day month becomes day
            // 14 of the next month.
            cd.add(Calendar.DATE, 30);
            DebugLog.logDebug("" + cd.getTime());
            sdf.format(cd.getTime());
            DebugLog.logDebug(sdf.format(cd.getTime()) + "");
            activity.endDateText.setText(sdf.format(cd.getTime()));
        }

        // End date was picked: any later pick on this picker is capped at 30 days after the start
        // date in startDateText.
        if (activity.queryType == 2) {
            // The cap comes from the start text, not from the picked end date, so it moves only
            // when the start date changes.
            String needDateText = activity.startDateText.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            GregorianCalendar cd = new GregorianCalendar();
            Date needDate = null;
            try {
                needDate = sdf.parse(needDateText);
                cd.setTime(needDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cd.add(Calendar.DATE, 30);         //增加30天
            DebugLog.logDebug(cd.getTime().getTime() + "");
            // setMaxDate only limits later picks on this picker; the date just chosen is written
            // below even if it lies past the cap.
            view.setMaxDate(cd.getTime().getTime());
            activity.endDateText.setText(new StringBuilder().append(year).append(activity.getString(R.string.line))
                    .append(AppUtils.padTwoDigits(monthOfYear + 1)).append(activity.getString(R.string.line))
                    .append(AppUtils.padTwoDigits(dayOfMonth)).toString());
        }
    }

}
