/*
 * Lets a logged-in user pick a start and an end year-month for a salary query and asks for a
 * password before the query runs. onCreate builds the views, takes currentUser from
 * ApplicationVariable, and calls bindSalaryInfo, which fills the staff fields and obtains the
 * InputMethodManager. query() checks the login and the month order, then opens the password
 * dialog. In that dialog, PasswordInputWatcher, SalaryQueryClickListener and
 * SalaryHideKeyboardListener handle typing, confirm and cancel, with results routed through the
 * SalaryHandler on handler.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.GroupsWageEntity;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.gridpasswordview.GridPasswordView;
import com.tortavo.bims.service.impl.SecretPasswordServiceImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DialogHelper;
import com.tortavo.bims.support.HideDayPicker;

import java.util.ArrayList;
import java.util.List;

public class QuerySalaryActivity extends BaseActivity {

	/**
	 * Icon-font labels and the staff and query text views; all are bound in initViews.
	 */
	private TextView titleView, startTimeView, endTimeView, queryServiceIcon,
			queryRoadIcon, staffNameView, hrNumberView, departmentView;

	
	private HideDayPicker datePicker;
	TextView queryStartView, queryEndView;
	
	private Button leftButton;

	private MeetingDetailEntity currentUser;

	Dialog passwordDialog;

	GridPasswordView passwordView;

	SecretPasswordServiceImpl passwordHelper;

	MeetingRoomDetailEntity detailEntity;

	Handler handler;

	ProgressDialog progressDialog;

	/**
	 * Raw lists and wageGroup shared with the helper listeners and SalaryHandler, which are given
	 * this activity.
	 */
	GroupsWageEntity wageGroup;

	InputMethodManager inputMethodManager;
	
	List salaryList = new ArrayList();
	
	List wageList = new ArrayList();

	/**
	 * Shows currentUser's code, title and heading in the name, HR-number and department views, so
	 * currentUser must be set first, as onCreate does. It also caches the input method manager,
	 * which showPasswordDialog needs.
	 */
	private void bindSalaryInfo() {
		staffNameView.setText(currentUser.getCode());
		hrNumberView.setText(currentUser.getTitle());
		departmentView.setText(currentUser.getHeading());
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Service.INPUT_METHOD_SERVICE);
	}

	/**
	 * Reuses the sure/cancel dialog layout by making its password row and prompt visible. The grid
	 * password view takes focus and the soft keyboard is forced open, so the user can type at
	 * once.
	 */
	private void showPasswordDialog() {
		passwordDialog = DialogHelper.showFullWidthDialog(this);
		passwordDialog.getWindow().setContentView(
				R.layout.sure_or_cancel_dialog);
		LinearLayout passwdLayout = (LinearLayout) passwordDialog
				.findViewById(R.id.ll_passwd);
		passwdLayout.setVisibility(View.VISIBLE);
		passwordView = (GridPasswordView) passwordDialog
				.findViewById(R.id.tv_grid_passwd_);
		TextView info = (TextView) passwordDialog
				.findViewById(R.id.promptInformation);
		info.setVisibility(View.VISIBLE);
		info.setText(this.getResources().getString(R.string.pleaseInput));
		passwordView.requestFocus();
		inputMethodManager.showSoftInput(passwordView, InputMethodManager.SHOW_FORCED);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		Button sureButton = (Button) passwordDialog
				.findViewById(R.id.promptSure);
		// Confirm starts disabled and drawn in the pressed colour; the button is handed to
		// PasswordInputWatcher together with the password view's change events.
		sureButton.setEnabled(false);
		sureButton.setTextColor(this.getResources().getColor(
				R.color.blue_text_press));
		Button cancelButton = (Button) passwordDialog
				.findViewById(R.id.promptCancel);
		passwordView.setOnPasswordChangedListener(new PasswordInputWatcher(
				this, sureButton));
		sureButton.setOnClickListener(new SalaryQueryClickListener(this));
		cancelButton
				.setOnClickListener(new SalaryHideKeyboardListener(
						this));
	}

	/**
	 * Both query month fields start at the current year-month, so an untouched query covers a
	 * single month.
	 */
	public void initViews() {
		this.titleView = (TextView) findViewById(R.id.tv_ct);
		this.titleView.setText(R.string.query_salary);
		this.leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		this.staffNameView = (TextView) findViewById(R.id.tv_staff_name);
		this.hrNumberView = (TextView) findViewById(R.id.tv_hrNumber);
		this.departmentView = (TextView) findViewById(R.id.tv_department);
		this.startTimeView = (TextView) findViewById(R.id.tv_time);
		this.startTimeView.setTypeface(DateUtils.loadIconTypeface(this));
		this.endTimeView = (TextView) findViewById(R.id.tv_time2);
		this.endTimeView.setTypeface(DateUtils.loadIconTypeface(this));
		this.queryServiceIcon = (TextView) findViewById(R.id.ib_query_service);
		queryServiceIcon.setTypeface(DateUtils.loadIconTypeface(this));
		this.queryRoadIcon = (TextView) findViewById(R.id.ib_query_road);
		queryRoadIcon.setTypeface(DateUtils.loadIconTypeface(this));
		queryStartView = (TextView) findViewById(R.id.tv_query_service);
		queryStartView.setText(DateUtils.currentYearMonth());
		queryEndView = (TextView) findViewById(R.id.tv_query_end);
		queryEndView.setText(DateUtils.currentYearMonth());
		handler = new SalaryHandler(this);
	}

	/**
	 * The picker opens at the field's current text. dateType 2 and setDay(2) mark it as the
	 * end-month picker; onClickGetQueryStart uses 1 for the start month.
	 */
	public void onClickGetQueryEnd(View view) {
		datePicker = new HideDayPicker(this, queryEndView.getText().toString(),
				new SalaryDateListener(this));
		dateType = 2;
		datePicker.setDay(2);
		datePicker.show();
	}

	public void onClickGetQueryStart(View v) {
		datePicker = new HideDayPicker(this,
				queryStartView.getText().toString(), new SalaryDateListener(this));
		dateType = 1;
		datePicker.setDay(1);
		datePicker.show();
	}
	
	/**
	 * Records which month field the open picker edits: 0 before any picker, 1 for start, 2 for
	 * end.
	 */
	int dateType = 0;
	
	/**
	 * Back here opens MainActivity explicitly before finishing, rather than returning to whatever
	 * was below.
	 */
	public void onClickLeft(View v) {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_query_salary);
		initViews();
		currentUser = ApplicationVariable.getInstance().getCurrentUser();
		bindSalaryInfo();
	}

	/**
	 * Always returns false after handling, so the key is not reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			finish();
			break;
		}
		return false;
	}

	public void query(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else {
			// Compares the two month strings character by character, which matches time order only
			// while both use the same fixed-width year-then-month format. A start later than the
			// end gives a positive result and only a long toast; equal months pass and open the
			// dialog.
			if(queryStartView.getText().toString().compareTo(queryEndView.getText().toString()) > 0){
				AppUtils.showLongToast(this, getString(R.string.endLowStartMontInfo));
			}else{
				showPasswordDialog();
			}
		}
	}

}
