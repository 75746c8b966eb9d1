/*
 * Displays the details of one booked meeting passed in the intent extra "mri" as a MeetingRoomInfo
 * parcelable. onCreate inflates the layout, binds the views in initViews and then fills them in
 * showMeetingInfo, so every view exists before any setText call. The back key on its first press
 * and the title-bar left button both just finish the screen.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.support.DateUtils;

public class MeettingInfoActivity extends Activity {
	private TextView titleText;
	private Button leftButton;
	private MeetingRoomInfo roomInfo;
	private TextView dateText;
	private TextView timeText;
	private TextView placeText;
	private TextView personNoText;
	private TextView themeText;
	private TextView meetingNameText;
	private TextView compereText;
	private TextView joinerText;
	private TextView managerText;

	/**
	 * Each field must be bound here before showMeetingInfo runs, or its setText call would hit a
	 * null view.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText(getResources().getString(R.string.order_meettingInfo));
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		dateText = (TextView) findViewById(R.id.tv_date);
		timeText = (TextView) findViewById(R.id.tv_time);
		placeText = (TextView) findViewById(R.id.tv_place);
		personNoText = (TextView) findViewById(R.id.tv_person_no);
		themeText = (TextView) findViewById(R.id.tv_theme);
		meetingNameText = (TextView) findViewById(R.id.tv_meeting_name);
		joinerText = (TextView) findViewById(R.id.tv_joiner);
		managerText = (TextView) findViewById(R.id.tv_manager);
		compereText = (TextView) findViewById(R.id.tv_commpere);

	}

	private void showMeetingInfo() {
		// A missing "mri" extra is replaced by an empty MeetingRoomInfo rather than leaving
		// roomInfo null.
		roomInfo = (MeetingRoomInfo) getIntent().getParcelableExtra("mri");
		if (roomInfo == null) {
			roomInfo = new MeetingRoomInfo();
		}
		dateText.setText(roomInfo.getPhone());
		timeText.setText(roomInfo.getImage());
		placeText.setText(roomInfo.getStation().getLabel());
		// Concatenating with "" makes a String, so setText takes the text overload rather than the
		// one that reads an int as a string resource id.
		personNoText.setText(roomInfo.getCapacity() + "");
		themeText.setText(roomInfo.getBuilding());
		meetingNameText.setText(roomInfo.getName());
		joinerText.setText(roomInfo.getAddress());
		managerText.setText(roomInfo.getContactEmail());
		compereText.setText(roomInfo.getCampus());
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_meetting_info);
		initViews();
		showMeetingInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts: repeated events from a held back key fall through to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
