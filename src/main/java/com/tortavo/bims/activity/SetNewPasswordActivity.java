/*
 * Lets a user set a new password by entering a user name, the new password twice and a captcha.
 * onCreate() first runs initViews(), which creates the local store and may fill and lock the user
 * name. It then finds the remaining fields and wires the captcha button to CaptchaClickListener.
 * submit() checks the form in order and, when every check passes, starts SetNewPasswordThread
 * behind a progress dialog. The package-level fields are shared with the helper objects built with
 * this activity, and onDestroy() cancels the timer and closes the store.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class SetNewPasswordActivity extends BaseActivity {
	private TextView titleView;
	private Button backButton;
	TextView captchaTimeView;
	EditText userNameEdit;
	EditText newPasswordEdit;
	private EditText repeatPasswordEdit;
	TextView captchaView;
	EditText captchaEdit;
	Handler handler;
	/**
	 * Starts at 60; the countdown task is created with the other field initialisers, before
	 * onCreate() runs.
	 */
	int captchaCountdown = 60;
	Timer countdownTimer = new Timer();
	TimerTask countdownTask = new PasswordCountdownTask(this);
	LocalStore userStore;
	StatusEntity resetResult;
	MeetingRoomDetailEntity captchaResult;
	ProgressDialog progressDialog;

	public void initViews() {
		userStore = new LocalStoreImpl(this);
		titleView = (TextView) findViewById(R.id.tv_ct);
		userNameEdit = (EditText) findViewById(R.id.setPasswordUserName);

		backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));
		// Both branches set the same title. Without extras, the signed-in user code is filled in
		// and the field cannot take focus, so it cannot be edited.
		if (getIntent().getExtras() != null) {
			titleView.setText(R.string.changePassword);
		} else {
			titleView.setText(R.string.changePassword);
			userNameEdit.setText(ApplicationVariable.getInstance().getUserCode());
			userNameEdit.setFocusable(false);
			userNameEdit.setFocusableInTouchMode(false);
		}
	}

	public void onClickLeft(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		this.setContentView(R.layout.activity_setnewpassword);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.common_titlebar);

		initViews();

		captchaTimeView = (TextView) findViewById(R.id.getCaptchaSetPasswordTime);

		// An intent carrying extras replaces the name with its "userName" value; initViews() only
		// fills in the user code when there are no extras.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			userNameEdit.setText(bundle.getString("userName"));
		}

		newPasswordEdit = (EditText) findViewById(R.id.setPasswordNewPassword);
		repeatPasswordEdit = (EditText) findViewById(R.id.setPasswordRepeatPassword);
		captchaEdit = (EditText) findViewById(R.id.passwordCaptcha);

		handler = new SetNewPasswordHandler(this);
		captchaView = (TextView) findViewById(R.id.getCaptchaSetPassword);

		// A non-empty userNameToReset overrides both earlier values, so the last write wins.
		if ((ApplicationVariable.getInstance().getUserNameToReset() != null) && (!ApplicationVariable.getInstance().getUserNameToReset().equals(""))) {
			userNameEdit.setText(ApplicationVariable.getInstance().getUserNameToReset());
		}

		captchaView.setOnClickListener(new CaptchaClickListener(this));
	}

	@Override
	protected void onDestroy() {
		if (userStore != null) {
			userStore.close();
		}
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	public void submit(View v) {
		// When ApplicationVariable reports no login, a toast asks the user to turn on the network
		// and nothing else runs.
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(SetNewPasswordActivity.this, "请先开启网络!");
		} else {

			// Empty checks run in field order, and only the first empty field gets a toast.
			if ((userNameEdit.getText() == null) || (userNameEdit.getText().toString().equals(""))) {
				AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.userNameInfo));
			} else if ((newPasswordEdit.getText() == null) || (newPasswordEdit.getText().toString().equals(""))) {
				AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.newPasswordInfo));
			} else if ((repeatPasswordEdit.getText() == null) || (repeatPasswordEdit.getText().toString().equals(""))) {
				AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.repeatNewPasswordInfo));
			} else if ((captchaEdit.getText() == null) || (captchaEdit.getText().toString().equals(""))) {
				AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.captchaInfo));
			} else {

				String password = newPasswordEdit.getText().toString();
				// Length must be 8 to 20 characters inclusive; this is checked before the pattern
				// and before the two entries are compared.
				if ((password.length() < 8) || (password.length() > 20)) {
					AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.passwordLength));
				} else if (!Pattern.compile("^\\S*([A-Za-z]+\\d+[A-Za-z]*\\S*)|(\\S*\\d+[A-Za-z]+\\d*\\S*)$").matcher(password).matches()) {
					AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.passwordRule));
				} else if (!(repeatPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString()))) {
					AppUtils.showShortToast(SetNewPasswordActivity.this, getString(R.string.newPasswordErrorInfo));
				} else {
					// Cancelable is true, so Back can close the dialog while the thread keeps
					// running.
					progressDialog = ProgressDialog.show(SetNewPasswordActivity.this, this.getString(R.string.information), this.getString(R.string.waitInfo), true, true);// 进度框
					new SetNewPasswordThread(this).start();
				}
			}

		}
	}
}
