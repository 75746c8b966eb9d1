/*
 * Drives SetNewPasswordActivity from the messages of CaptchaThread, SetNewPasswordThread and the
 * countdown timer, after closing any progress dialog. Code 1 records the reset user in
 * ApplicationVariable and userStore and opens the login screen. Codes 3 and 99 answer the captcha
 * request, 100 is a timer tick, and 101 reports a failed reset. Cases 3 and 100 start and stop the
 * countdown state held in the activity's captchaCountdown, countdownTimer and countdownTask.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.support.AppUtils;

import java.util.Timer;

public class SetNewPasswordHandler extends Handler {
	final SetNewPasswordActivity owner;
	public SetNewPasswordHandler(SetNewPasswordActivity owner) { this.owner = owner; }
	@SuppressLint("NewApi")
	@Override
	public void handleMessage(Message msg) {
		// 删除进度条
		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();

		switch (msg.what) {
		case 1:
			// Clears userNameToReset and stores the user name as userNameAfterReset before the new
			// credentials are saved.
			ApplicationVariable.getInstance().setUserNameToReset("");
			ApplicationVariable.getInstance().setUserNameAfterReset(owner.userNameEdit.getText().toString());
			AppUtils.showIconToast(owner, "设置成功", true);
			UserEntity newUser = new UserEntity();
			newUser.setName(owner.userNameEdit.getText().toString().trim());
			newUser.setPasswd(owner.newPasswordEdit.getText().toString().trim());
			// When update returns false the user stays here with an error toast. Only when it
			// returns true does the login screen open with a slide animation.
			if(!owner.userStore.update(newUser))
				AppUtils.showIconToast(owner, "设置失败", false);
			else {
				Intent intent = new Intent();
				intent.setClass(owner, UserLoginActivity.class);
				owner.startActivity(intent);
				owner.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
			break;
		case 3:
			// Hiding the captcha button during the countdown stops it being tapped; case 100 shows
			// it again once the count reaches zero.
			owner.captchaView.setVisibility(View.GONE);
			// The timer it replaces is cancelled first.
			if (owner.countdownTimer != null) {
				owner.countdownTimer.cancel();
			}
			owner.countdownTimer = new Timer();
			owner.countdownTask = new SetNewPasswordCountdownTask(this);
			// A delay of 0 runs the first tick at once, then one tick every 1000 ms, so the
			// remaining seconds appear right away.
			owner.countdownTimer.schedule(owner.countdownTask, 0, 1000);
			break;
		case 99:
			// The click listener disabled and dimmed the button; restoring both lets the user
			// request again after a failure.
			owner.captchaView.setEnabled(true);
			owner.captchaView.setAlpha(1f);
			Toast.makeText(owner, owner.captchaResult.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 100:
			// At zero or below, the timer and task are cancelled and cleared, and the count goes
			// back to 60 for the next request.
			if(owner.captchaCountdown <= 0) {
				owner.captchaTimeView.setText("");
				owner.captchaTimeView.setVisibility(View.GONE);
				if(owner.countdownTimer != null) {
					owner.countdownTimer.cancel();
					owner.countdownTimer = null;
				}
				if(owner.countdownTask != null) {
					owner.countdownTask.cancel();
					owner.countdownTask = null;
				}
				owner.captchaCountdown = 60;
				owner.captchaView.setVisibility(View.VISIBLE);
				owner.captchaView.setEnabled(true);
				owner.captchaView.setAlpha(1f);
			} else {
				owner.captchaTimeView.setVisibility(View.VISIBLE);
				// For example, a count of 42 shows "42" followed by the reget string.
				owner.captchaTimeView.setText(owner.captchaCountdown + owner.getString(R.string.reget));
			}
			break;
		case 101:
			// The captcha button is restored here as well, so a new captcha can be requested after
			// a failed reset.
			owner.captchaView.setEnabled(true);
			owner.captchaView.setAlpha(1f);
			Toast.makeText(owner, owner.resetResult.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
