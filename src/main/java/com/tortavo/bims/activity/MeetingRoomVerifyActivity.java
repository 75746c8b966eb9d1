/*
 * Shows one meeting-room booking for approval and lets the user pass or refuse it. onCreate binds
 * the text views. If ApplicationVariable reports a login, it then shows a progress dialog and
 * starts MeetingRoomVerifyLoadThread; otherwise it toasts and closes. The load thread,
 * MeetingRoomVerifyRunnable and MeetingRoomVerifyHandler all receive this activity, and its
 * package-private fields (roomRequest, progressDialog and the entity fields) are visible to them.
 * Passing repeats the login check and runs MeetingRoomVerifyRunnable on a new thread behind
 * another progress dialog, while refusing opens VerifyRefuseActivity.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.service.impl.VerifyServiceImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

public class MeetingRoomVerifyActivity extends BaseActivity {
	private TextView titleText;
	/**
	 * These fields have no access modifier, so the handler and worker classes in this package that
	 * are given the activity can read and set them.
	 */
	TextView systemIdText;
	TextView phoneText;
	TextView themeText;
	TextView applicantText;
	TextView joinPersonText;
	TextView meetingTimeText;
	private Button leftButton;
	ProgressDialog progressDialog;
	VerifyService roomRequest;
	MeetingRoomDetailEntity detailEntity;
	MeetingRoomInfo roomInfo;
	StatusEntity checkEntity;
	Message message;
	Handler handler = new MeetingRoomVerifyHandler(this);

	/**
	 * Must run after setContentView, since every lookup searches the inflated
	 * activity_meeting_room_verify layout.
	 */
	private void initViews() {

		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText(R.string.meeting_room_verify);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		systemIdText = (TextView) this.findViewById(R.id.systemId);
		phoneText = (TextView) this.findViewById(R.id.tv_phone);
		themeText = (TextView) this
				.findViewById(R.id.meeting_theme_contents);
		applicantText = (TextView) this.findViewById(R.id.tv_applicat);
		joinPersonText = (TextView) this.findViewById(R.id.tv_join_persion);
		meetingTimeText = (TextView) this.findViewById(R.id.tv_meeting_time);
	}

	private void checkNetworkAndLoad() {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, getResources().getString(R.string.open_network));
			finish();
		} else {
			// roomRequest is created only on this branch, so it stays null when the screen closes
			// for lack of login.
			roomRequest = new VerifyServiceImpl();
			// The dialog is indeterminate and cancelable, so the user can dismiss it while the
			// load thread keeps running.
			progressDialog = ProgressDialog.show(
					MeetingRoomVerifyActivity.this, getString(R.string.information),
					getString(R.string.waitInfo), true, true);
			new MeetingRoomVerifyLoadThread(this).start();
		}
	}

	public void onClickLeft(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_room_verify);
		initViews();
		checkNetworkAndLoad();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Both search and back leave for SystemVerifyActivity with a slide-right transition; false
		// is returned for every key and super is never called, so other keys get no default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(MeetingRoomVerifyActivity.this,
					SystemVerifyActivity.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
			finish();
		}
		return false;
	}

	public void verifyPass(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, getResources().getString(R.string.open_network));
		} else {
			// A new dialog is shown and its reference replaces whatever progressDialog held from
			// the initial load.
			progressDialog = ProgressDialog.show(
					MeetingRoomVerifyActivity.this, getString(R.string.information),
					getString(R.string.waitInfo), true, true);
			new Thread(new MeetingRoomVerifyRunnable(this)).start();
		}
	}

	public void verifyRefuse(View v) {
		// No extras are added, so VerifyRefuseActivity gets nothing about this booking from the
		// intent.
		Intent intent = new Intent(this, VerifyRefuseActivity.class);
		startActivity(intent);

	}
}
