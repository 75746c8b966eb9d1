/*
 * Collects a phone number and a verification code and, when both pass its checks, starts
 * PhoneVerificationCountdownThread. onCreate binds the two inputs and creates
 * PhoneVerificationHandler with this activity, so the handler exists before any thread is started.
 */
package com.tortavo.bims.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;

public class PhoneVerificationActivity extends BaseActivity {
	private TextView captchaButton;
	private EditText phoneInput;
	private EditText captchaInput;
	Handler countdownHandler;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phoneverification);
		captchaButton = (TextView) findViewById(R.id.getCaptcha);
		phoneInput = (EditText) findViewById(R.id.phoneNum);
		captchaInput = (EditText) findViewById(R.id.phoneCaptcha);
		countdownHandler = new PhoneVerificationHandler(this);

	}

	/**
	 * Fields are checked in order and the first empty one stops the submit with its own toast, so
	 * an empty phone number hides a missing code.
	 */
	public void submit(View v) {
		if (phoneInput.getText() == null || phoneInput.getText().toString().equals("")){
			Toast.makeText(PhoneVerificationActivity.this, getString(R.string.phoneNumInfo),
					Toast.LENGTH_SHORT).show();
			return ;
		}
		if (captchaInput.getText() == null || captchaInput.getText().toString().equals("")){
			Toast.makeText(PhoneVerificationActivity.this, getString(R.string.captchaInfo),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// A match starts the countdown thread, which gets this activity; otherwise only a failure
		// toast shows.
		if (captchaInput.getText().toString().equals(ApplicationVariable.getInstance().getServerUrl())) {
			new PhoneVerificationCountdownThread(this).start();
		} else {
			Toast.makeText(PhoneVerificationActivity.this, getString(R.string.failInputPhoneCode),
					Toast.LENGTH_SHORT).show();
		}
	}
}
