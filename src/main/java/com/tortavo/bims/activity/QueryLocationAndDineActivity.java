/*
 * Shows the user's workstation and dining details and lets them pick a start and end date to open
 * QueryLocationAndDineListActivity. onCreate binds the views and fills both dates with today. It
 * then shows a progress dialog after a login check and starts LocationLoadThread. LocationHandler,
 * the thread and LocationDateListener all get this activity and share its package-private fields,
 * such as userEntity, the date texts and queryType. query checks the range and passes both dates
 * and a value from userEntity to the list screen.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.StationService;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.TypedDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述: 查看工位和查看用餐
 */
public class QueryLocationAndDineActivity extends BaseActivity {
	TextView staffNameText;
	TextView groupNameText;
	TextView groupNameBigText;
	TextView workNumberText;
	TextView startDateText;
	TextView endDateText;
	ProgressDialog progressDialog;
	StationService stationService;
	MeetingDetailEntity userEntity;
	MeetingRoomDetailEntity staffEntity;
	Handler handler;
	int queryType;
	private TextView titleText;
	private TextView timeText;
	private TextView timeText2;
	private TextView startDateButton;
	private TextView endDateButton;
	private Button leftButton;
	private TypedDatePicker datePicker;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText("工位&用餐");
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		timeText = (TextView) findViewById(R.id.tv_time);
		timeText.setTypeface(DateUtils.loadIconTypeface(this));
		timeText2 = (TextView) findViewById(R.id.tv_time2);
		timeText2.setTypeface(DateUtils.loadIconTypeface(this));
		startDateButton = (TextView) findViewById(R.id.ib_query_service);
		startDateButton.setTypeface(DateUtils.loadIconTypeface(this));
		endDateButton = (TextView) findViewById(R.id.ib_query_road);
		endDateButton.setTypeface(DateUtils.loadIconTypeface(this));

		// The handler is created here, before onCreate starts LocationLoadThread.
		handler = new LocationHandler(this);
		staffNameText = (TextView) findViewById(R.id.tv_staff_name);
		groupNameText = (TextView) findViewById(R.id.tv_group_name);
		groupNameBigText = (TextView) findViewById(R.id.tv_group_name_big);
		workNumberText = (TextView) findViewById(R.id.tv_work_number);
		startDateText = (TextView) findViewById(R.id.tv_query_service);
		endDateText = (TextView) findViewById(R.id.tv_query_road);

		// Both fields start on today in yyyy-MM-dd, so an untouched range passes the
		// start-not-after-end check in query.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		startDateText.setText(formatter.format(new Date()));
		endDateText.setText(formatter.format(new Date()));
	}

	public void checkNetworkAndShowProgress() {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
			finish();
		} else {
			// The dialog is not cancelable, so back cannot dismiss it.
			progressDialog = ProgressDialog.show(
					QueryLocationAndDineActivity.this,
					getString(R.string.information),
					getString(R.string.waitInfo), true, false);
		}
	}

	/**
	 * 查询终点 日期选择
	 */
	public void onClickGetQueryEnd(View v) {

		// The picker opens on the current end date and is given the start date as its minimum.
		datePicker = new TypedDatePicker(this, endDateText.getText()
				.toString(), new LocationDateListener(this));
		// queryType and the picker type both use 1 for the start field and 2 for the end field,
		// and one LocationDateListener class serves both pickers.
		queryType = 2;
		datePicker.setType(2);
		datePicker.setMinDate(startDateText.getText().toString());
		datePicker.show();
	}

	/**
	 * 查询起点 日期选择器
	 */
	public void onClickGetQueryStart(View v) {
		datePicker = new TypedDatePicker(this, startDateText.getText()
				.toString(), new LocationDateListener(this));
		queryType = 1;
		datePicker.setType(1);
		DebugLog.logDebug(endDateText.getText().toString());
		// The start picker receives the end date through setExtra instead of a minimum date.
		datePicker.setExtra(endDateText.getText().toString());
		datePicker.show();
	}

	public void onClickLeft(View view) {
		// Returns to MainActivity explicitly instead of only finishing, with a slide-right
		// transition.
		Intent mintent = new Intent();
		mintent.setClass(this, MainActivity.class);
		startActivity(mintent);
		finish();
		this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_location_and_dine);
		initViews();
		checkNetworkAndShowProgress();
		new LocationLoadThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and search both lead to MainActivity; false is returned for every key and super is
		// never called.
		if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(QueryLocationAndDineActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
			this.overridePendingTransition(R.anim.in_from_left,
					R.anim.out_to_right);
		}
		return false;
	}

	/**
	 * 校验日期范围后打开查询结果列表
	 */
	public void query(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else {
			// String order works as date order here because yyyy-MM-dd is zero-padded with the
			// largest unit first; equal dates compare as 0 and are allowed.
			if (startDateText
					.getText()
					.toString()
					.compareTo(
							endDateText.getText().toString()) > 0
					) {
				Toast.makeText(QueryLocationAndDineActivity.this,
						QueryLocationAndDineActivity.this
								.getString(R.string.endLowStartMontInfo),
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("startTime", startDateText.getText()
						.toString());
				intent.putExtra("endTime", endDateText.getText()
						.toString());
				// userEntity must be set by the time this runs, or the getTitle call throws; its
				// title travels under the "hrNumber" key.
				intent.putExtra("hrNumber", userEntity.getTitle());
				intent.setClass(this, QueryLocationAndDineListActivity.class);
				this.startActivity(intent);

			}
		}
	}
}
