/*
 * Makes the seat buttons behave as a single-choice group. On a click, the clicked button is
 * flagged as selected through updateButtonTag and painted blue with white text. Every other button
 * in seatButtons is unflagged and painted white with secondary text. ChooseLocationSubmitThread
 * later reads these tag flags to find the chosen seat.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.Button;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DebugLog;

class ChooseLocationClickListener implements View.OnClickListener {
	final ChooseLocationActivity activity;

	ChooseLocationClickListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.seatButtons.size(); i++) {
			Button button = (Button) activity.seatButtons.get(i);
			// Buttons are matched by view id, so ids must be unique within seatButtons.
			if (button.getId() == v.getId()) {
				DebugLog.logInfo(button.getId() + "=============id");
				activity.updateButtonTag(button, true);
				DebugLog.logInfo(button.getTag().toString() + "==================tag" );
				button.setBackgroundColor(activity.getResources().getColor(R.color.blue_norml));
				button.setTextColor(activity.getResources().getColor(R.color.white));
			} else {
				activity.updateButtonTag(button, false);
				button.setBackgroundColor(activity.getResources().getColor(R.color.white));
				button.setTextColor(activity.getResources().getColor(R.color.secondBlackColor));
			}
		}
	}
}
