/*
 * Shows the current user's profile, read from ApplicationVariable, and lets the user edit the
 * login name, the email and which of phone or email is checked. clickRight works as a two-step
 * button. The first press unlocks the fields, and a later press validates them and starts
 * UserInfoSaveThread behind a non-cancelable dialog. saveProfile writes the edited values back
 * into the profile object, the global user code and the local credential store. In onCreate,
 * userProfile and every widget must be bound before fillFields reads them.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

public class UserInfoSettingActivity extends BaseActivity{

	Button rightButton;
	private Button leftButton;
	TextView nameText;
	TextView emailLabel;
	private TextView titleText;
	
	private int countdownSeconds = 60;
	private Timer countdownTimer = null;
	private TimerTask countdownTask = null;

	ClearEditText loginNameInput;
	TextView phoneText;
	ClearEditText emailInput;
	private RelativeLayout headerLayout;
	
	CheckBox phoneCheck;
	CheckBox emailCheck;
	private MeetingDetailEntity userProfile;
	ProgressDialog saveDialog;
	StatusEntity saveResult;
	MeetingRoomDetailEntity detailEntity;
	Handler refreshHandler;
	private LocalStore credentialStore;
	/**
	 * verifyType encodes the two checkboxes: 1 is phone only, 2 is email only, 3 is both.
	 * fillFields treats any other value as neither, and saveProfile writes 4 for neither.
	 */
	int roleType;
	int verifyType;
	ProgressDialog progressDialog;
	private TextView departmentText;
	private TextView companyText;
	private TextView userNameText;
	private TextView staffNoText;
	private ImageView sexIcon;

	@SuppressLint("NewApi")
	final void fillFields() {
		roleType = ApplicationVariable.getInstance().getSelectedIndex();
		userNameText.setText(userProfile.getCode());
		staffNoText.setText(userProfile.getTitle());
		// The login name comes from the global user code, not from userProfile.
		loginNameInput.setText(ApplicationVariable.getInstance().getUserCode());
		verifyType = userProfile.getSeats();
		if (verifyType == 1) {
			phoneCheck.setChecked(true);
			emailCheck.setChecked(false);
		} else if (verifyType == 2) {
			phoneCheck.setChecked(false);
			emailCheck.setChecked(true);
		} else if (verifyType == 3) {
			emailCheck.setChecked(true);
			phoneCheck.setChecked(true);
		} else {
			phoneCheck.setChecked(false);
			emailCheck.setChecked(false);
		}
		phoneText.setText(userProfile.getSubtitle());
		emailInput.setText(userProfile.getCaption());
		departmentText.setText(userProfile.getHeading());
		companyText.setText(userProfile.getRemark());
		if(userProfile.getTotal() == 1){
			sexIcon.setBackgroundResource(R.drawable.home_profile_man);
		}else{
			sexIcon.setBackgroundResource(R.drawable.home_profile_woman);
		}
	}
	
	public void initViews(){
		companyText = (TextView) findViewById(R.id.tv_companyName);
		departmentText = (TextView) findViewById(R.id.tv_department2);
		headerLayout = (RelativeLayout) findViewById(R.id.ll_home_profile_bg);
		// The header is resized to the scaled size of home_profile_bg, with index 0 as width and
		// index 1 as height. The cast requires the header's parent to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)headerLayout.getLayoutParams();
		layoutParams.width = DensityUtil.getScaledImageSize(this, this, R.drawable.home_profile_bg)[0];
		layoutParams.height = DensityUtil.getScaledImageSize(this, this, R.drawable.home_profile_bg)[1];
		headerLayout.setLayoutParams(layoutParams);
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText(R.string.personal);
		rightButton = (Button) findViewById(R.id.bt_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.edit);
		leftButton = (Button)findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		nameText = (TextView) findViewById(R.id.tv_name);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);
		((RelativeLayout.LayoutParams) sexIcon.getLayoutParams()).bottomMargin = layoutParams.height / 3;
		emailLabel = (TextView) findViewById(R.id.tv_email_);
	}
	/**
	 * Builds verifyType from the two boxes; for example, phone checked and email unchecked gives
	 * 1. clickRight rejects the case where both are unchecked before the save thread starts.
	 */
	public void saveProfile() {
		ApplicationVariable.getInstance().setUserCode(
				loginNameInput.getText().toString());
		userProfile.setDetail(loginNameInput.getText().toString());
		userProfile.setCaption(emailInput.getText().toString());
		
		if(phoneCheck.isChecked() && !emailCheck.isChecked()){
			verifyType = 1;
		}else if(!phoneCheck.isChecked() && emailCheck.isChecked()){
			verifyType = 2;
		}else if(phoneCheck.isChecked() && emailCheck.isChecked()){
			verifyType = 3;
		}else{
			verifyType = 4;
		}
		// The saved user name selects the local record. If the name is empty or no record is
		// found, the store is left untouched. Otherwise the record's name becomes the new login
		// name and the record is inserted again.
		SharedPreferences preference = getSharedPreferences("userName", Context.MODE_PRIVATE);
		String userName = preference.getString("userName", "");
		DebugLog.logInfo(userName + "======================");
		UserEntity credential = credentialStore.find(userName);
		if (credential != null){
			credential.setName(loginNameInput.getText().toString());
			credentialStore.insert(credential);
		}
		userProfile.setSeats(verifyType);
		ApplicationVariable.getInstance().setCurrentUser(userProfile);
	}

	/**
	 * true means the screen is in view mode, so the next clickRight press unlocks editing instead
	 * of saving.
	 */
	public boolean editable = true;
	
	public void clickRight(View view) {
		if (editable) {
			// Edit mode turns the labels and inputs blue, shows the clear icons, makes the inputs
			// and checkboxes focusable, and swaps the checkboxes to square_selector.
			emailLabel.setTextColor(getResources().getColor(R.color.blue_norml));
			nameText.setTextColor(getResources().getColor(R.color.blue_norml));
			rightButton.setText(getResources().getString(R.string.save));
			loginNameInput.setFocusable(true);
			loginNameInput.setTextColor(getResources().getColor(
					R.color.blue_norml));
			emailInput.setTextColor(getResources()
					.getColor(R.color.blue_norml));
			loginNameInput.setClearIconVisible(true);
			emailInput.setClearIconVisible(true);
			loginNameInput.setFocusableInTouchMode(true);
			emailInput.setFocusable(true);
			emailInput.setFocusableInTouchMode(true);
			phoneCheck.setEnabled(true);
			phoneCheck.setButtonDrawable(getResources().getDrawable(
					R.drawable.square_selector));
			emailCheck.setEnabled(true);
			emailCheck.setButtonDrawable(getResources().getDrawable(
					R.drawable.square_selector));
			phoneCheck.setFocusable(true);
			phoneCheck.setFocusableInTouchMode(true);
			emailCheck.setFocusable(true);
			emailCheck.setFocusableInTouchMode(true);
			editable = false;
		} else {
			// Checks run in this order: network, non-empty login name, at least one box checked, a
			// phone number if phone is checked, phone length, and then email presence and format
			// if email is checked. Each failure shows a toast and returns, leaving the screen in
			// edit mode.
			if (!ApplicationVariable.getInstance().isLoggedIn()) {
				AppUtils.showShortToast(this, "请先开启网络!");
				return;
			}

			if (!(loginNameInput.getText() != null && !loginNameInput.getText()
					.toString().equals(""))) {
				AppUtils.showShortToast(this,
						getString(R.string.loginNameEmpty));
				return;
			}

			if (!emailCheck.isChecked() && !phoneCheck.isChecked()) {
				AppUtils.showShortToast(this,
						getString(R.string.phoneAndEmailNotCheck));
				return;
			}
			if (phoneCheck.isChecked()
					&& (phoneText.getText() == null || phoneText.getText()
							.toString().equals(""))) {
				AppUtils.showShortToast(this, getString(R.string.phoneEmpty));
				return;
			}
			if (phoneText.getText() != null
					&& !phoneText.getText().toString().equals("")) {
				// This length check applies whenever a phone number is present, even with the
				// phone box unchecked. For example, a 10-digit number is rejected.
				if (phoneText.getText().toString().length() < 11) {
					AppUtils.showShortToast(this,
							getString(R.string.phoneNoLess11));
					return;
				}
			}

			if (emailCheck.isChecked()) {
				if (emailInput.getText() == null
						|| emailInput.getText().toString().equals("")) {
					AppUtils.showShortToast(this, getString(R.string.emailEmpty));
					return;
				}
				if (!AppUtils.isEmpty(emailInput.getText())) {
					if (!DateUtils.isValidEmail(emailInput.getText().toString())) {
						// 邮箱格式错误
						AppUtils.showShortToast(this,
								getString(R.string.emailFormat));
						return;
					}
				}
			}
			// editable is not reset here, so the next press runs validation again instead of
			// re-entering edit mode.
			rightButton.setText(getResources().getString(R.string.edit));
			new UserInfoSaveThread(this).start();
			// The save dialog cannot be cancelled by the user.
			saveDialog = ProgressDialog.show(this,
					getString(R.string.information),
					getString(R.string.waitInfo), true, false);
		}
			
	}

	public void onClickLeft(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_user_info_setting);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		initViews();
		userProfile = ApplicationVariable.getInstance().getCurrentUser();
		credentialStore = new LocalStoreImpl(this);
		refreshHandler = new UserInfoSaveHandler(this);
		userNameText = (TextView) findViewById(R.id.settingUserName);
		staffNoText = (TextView) findViewById(R.id.settingStaffNo);
		loginNameInput = (ClearEditText) findViewById(R.id.settingLoginName);
		phoneText = (TextView) findViewById(R.id.settingPhoneNo);
		emailInput = (ClearEditText) findViewById(R.id.settingEmail);
		phoneCheck = (CheckBox) findViewById(R.id.settingPhoneCheck);
		emailCheck = (CheckBox) findViewById(R.id.settingEmailCheck);
		// Both checkboxes start with the unchecked-style drawable, which marks view mode until
		// clickRight swaps them.
		phoneCheck.setButtonDrawable(getResources().getDrawable(
				R.drawable.unchecke_square_selector));
		emailCheck.setButtonDrawable(getResources().getDrawable(
				R.drawable.unchecke_square_selector));
		fillFields();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press finishes the screen and consumes the event; repeated back events
		// and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
