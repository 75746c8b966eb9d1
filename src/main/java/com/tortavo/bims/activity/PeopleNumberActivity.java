/*
 * Lets the user pick a meeting attendee count from 1 to 20 on a cyclic wheel and returns it to the
 * caller. The starting count comes from the int extra "personNu". PeopleNumberWheelListener
 * receives this activity and can reach selectedNumber. sure() sends that value back as a string
 * extra under the same key.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.tortavo.bims.R;
import com.tortavo.bims.wheel.widget.NumericWheelAdapter;
import com.tortavo.bims.wheel.widget.WheelView;

/**
 * 类说明：会议室预订，参会人数选择
 */
public class PeopleNumberActivity extends BaseActivity {

	int selectedNumber;
	int defaultNumber = 1;
	Intent resultIntent = null;

	/**
	 * resultIntent is only built in sure(), which also finishes, so this result normally carries
	 * no data; RESULT_FIRST_USER sets an explicit cancel apart from back or the left button, which
	 * leave the default RESULT_CANCELED.
	 */
	public void cancel(View v) {
		setResult(RESULT_FIRST_USER, resultIntent);
		finish();
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_people_number);
		// The window spans the full width and its height fits the content.
		getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		WheelView people = (WheelView) findViewById(R.id.people);
		// Without a previous count, the count is the default the wheel shows (01).
		selectedNumber = getIntent().getIntExtra("personNu", defaultNumber);
		people.setAdapter(new NumericWheelAdapter(1, 20, "%02d"));
		if (selectedNumber > 0) {
			// Wheel items are zero-based: a count of 5 selects index 4, shown as "05". A count of
			// 0 or less leaves the wheel where it was.
			people.setCurrentItem(selectedNumber - 1);
		}
		people.setCyclic(true);
		people.addChangingListener(new PeopleNumberWheelListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void sure(View v) {
		resultIntent = new Intent();
		// The count goes back as a String, e.g. 5 becomes "5", though it came in as an int extra.
		resultIntent.putExtra("personNu", selectedNumber + "");
		setResult(RESULT_OK, resultIntent);
		finish();
	}
}
