/*
 * Handles a tap on the captcha button of SetNewPasswordActivity. It checks the login flag and the
 * user name field, then disables and dims the button and starts a CaptchaThread, whose result
 * comes back through the activity's handler.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

class CaptchaClickListener implements View.OnClickListener {
	final SetNewPasswordActivity owner;
	CaptchaClickListener(SetNewPasswordActivity owner) { this.owner = owner; }
	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		if(!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(owner, "请先开启网络!");
		} else {
			// A null or empty user name shows the userNameInfo text and starts no request.
			if (owner.userNameEdit.getText() == null || owner.userNameEdit.getText().toString().equals(""))
				AppUtils.showShortToast(owner, owner.getString(R.string.userNameInfo));
			else {
				// Disabling the button before the thread starts keeps a second tap from starting
				// another request. SetNewPasswordHandler re-enables it after a failure or when the
				// countdown ends.
				owner.captchaView.setEnabled(false);
				owner.captchaView.setAlpha((float) 0.5);
				new CaptchaThread(owner).start();
			}
		}
	}
}
