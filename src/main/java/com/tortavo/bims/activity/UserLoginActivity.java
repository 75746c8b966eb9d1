/*
 * Login screen. It fills in the user name from the "userName" shared preference and the password
 * from the local store record for that name, lets the user show or mask the password, and
 * validates input before running LoginRequestRunnable on a new thread behind a cancelable progress
 * dialog. The code-entry row starts hidden. When captchaRequired is set, a code must be entered,
 * except for one fixed account literal. onDestroy closes the store and cancels the countdown
 * timer.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

import java.util.Timer;
import java.util.TimerTask;

public class UserLoginActivity extends BaseActivity {
	EditText userNameInput;
	EditText passwordInput;
	LocalStore credentialStore;
	private TextView titleText;
	private TextView userNameIconText;
	private TextView passwordIconText;
	ProgressDialog loadingDialog;

	public void initViews() {
		// The store is created first because the password prefill below looks the saved name up in
		// it.
		credentialStore = new LocalStoreImpl(this);
		titleText = (TextView) findViewById(R.id.tv_ct);
		titleText.setText(R.string.userLogin);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		checkIcon = (ImageView) findViewById(R.id.iv_check);
		
		// passwordVisible is still at its initial false here, so the icon always starts gray to
		// match the masked password.
		if (!passwordVisible) {
			checkIcon.setBackgroundResource(R.drawable.btn_gray_bg);
		} 
		
		userNameInput = (EditText) findViewById(R.id.loginUserName);
		passwordInput = (EditText) findViewById(R.id.loginPassword);
		captchaInput = (EditText) findViewById(R.id.passwordCaptcha);
		captchaLayout = (LinearLayout) findViewById(R.id.yanzhen_layout);
		captchaLayout.setVisibility(View.GONE);
		passwordInput.setOnFocusChangeListener(new UserNameFocusListener(this));
		// 获取用户名
		SharedPreferences preference = getSharedPreferences("userName",
				Context.MODE_PRIVATE);
		String savedUserName = preference.getString("userName", "");
		userNameInput.setText(savedUserName);
		// The password is filled in only when a saved name exists and the store holds a record for
		// it.
		if (!AppUtils.isBlank(savedUserName)) {
			UserEntity credential = credentialStore
					.find(savedUserName);
			if (credential != null) {
				passwordInput.setText(credential.getPasswd());
			}
		}
		userNameIconText = (TextView) findViewById(R.id.loginUserNameIconFont);
		userNameIconText.setTypeface(DateUtils.loadIconTypeface(this));
		passwordIconText = (TextView) findViewById(R.id.loginPasswordIconFont);
		passwordIconText.setTypeface(DateUtils.loadIconTypeface(this));
		// A non-empty userNameAfterReset replaces the user name shown and is then cleared, so it is used only
		// once. The password already filled in still belongs to the saved user name.
		if (ApplicationVariable.getInstance().getUserNameAfterReset() != null
				&& !ApplicationVariable.getInstance().getUserNameAfterReset().equals("")) {
			userNameInput.setText(ApplicationVariable.getInstance().getUserNameAfterReset());
			ApplicationVariable.getInstance().setUserNameAfterReset("");
		}
		
		forgetPasswordLink = (TextView) findViewById(R.id.forgetPassword);
		forgetPasswordLink.setOnClickListener(new ForgetPasswordClickListener(
				this));
		getCaptchaButton = (TextView) findViewById(R.id.getCaptchaSetPassword);
		captchaTimerText = (TextView) findViewById(R.id.getCaptchaSetPasswordTime);
		getCaptchaButton.setOnClickListener(new LoginCaptchaClickListener(this));
	}

	@SuppressLint("ResourceAsColor")
	public void changeButton(View view) {
		// Each call flips the state. Visible uses the green icon and
		// HideReturnsTransformationMethod, which shows the text as typed; hidden uses the gray
		// icon and the password mask.
		if (passwordVisible) {
			checkIcon.setBackgroundResource(R.drawable.btn_gray_bg);
			passwordInput
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			passwordVisible = false;
		} else {
			checkIcon.setBackgroundResource(R.drawable.btn_green_bg);
			passwordInput
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			passwordVisible = true;
		}
	}
	
	private boolean passwordVisible = false;
	private ImageView checkIcon;
	private Button leftButton;
	
	boolean captchaRequired;
	public void login(View view) {
		// Taps that come too quickly after the previous one are ignored before any checks run.
		if (DateUtils.isRapidClick()) {
			return;
		}
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
			return;
		}
		// Concatenating with "" turns an empty Editable into "", so an empty field stops the login
		// here with a toast.
		if ("".equals("" + userNameInput.getText())) {
			AppUtils.showShortToast(this, getString(R.string.userNameInfo));
			return;
		}
		if ("".equals("" + passwordInput.getText())) {
			AppUtils.showShortToast(this, getString(R.string.passwordInfo));
			return;
		}
		// The code field is checked only when captchaRequired is true and the user name differs
		// from the literal "HD999999".
		if(captchaRequired && !userNameInput.getText().toString().equals("HD999999")){
			if ("".equals("" + captchaInput.getText())) {
				AppUtils.showShortToast(this, getString(R.string.scaptcha));
				return;
			}
		}
		// The dialog is shown before the request thread starts. The user can cancel it.
		loadingDialog = ProgressDialog.show(this,
				getString(R.string.information),
				getString(R.string.waitInfo), true, true);
		new Thread(new LoginRequestRunnable(this)).start();
	}
	
	StatusEntity loginInfo;
	MeetingRoomDetailEntity loginResult;
	/**
	 * The code countdown starts from 60 seconds. captchaTimer is created with the activity, and
	 * onDestroy cancels it.
	 */
	int captchaSeconds = 60;
	Timer captchaTimer = new Timer();
	TimerTask captchaTask;
	
	TextView getCaptchaButton;
	TextView captchaTimerText;
	EditText captchaInput;
	private TextView forgetPasswordLink;
	LinearLayout captchaLayout;
	
	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	Handler handler = new LoginHandler(this);
	
	public void onClickLeft(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_login);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The local credential store is closed and the code countdown stopped before the activity
		// is torn down.
		if (credentialStore != null) {
			credentialStore.close();
		}
		if (captchaTimer != null) {
			captchaTimer.cancel();
		}
		// super.onDestroy is called last, after the store and timer are released.
		super.onDestroy();
	}
}
