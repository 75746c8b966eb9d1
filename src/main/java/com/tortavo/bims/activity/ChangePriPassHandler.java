/*
 * Runs the private-password change screen from posted message codes. Codes 2, 100 and 102 end a
 * submit from ChangePriPassSubmitThread, and each first closes any progress dialog. 2 shows a
 * success toast and finishes, 100 shows the label from submitResult, and 102 shows the label from
 * dataHolder. Code 1 hides the get-code button and starts a countdown whose task posts 101. Code
 * 99 brings the button back and shows the label from dataHolder.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

import java.util.Timer;

public class ChangePriPassHandler extends Handler {

	final ChangePriPassActivity activity;

	public ChangePriPassHandler(ChangePriPassActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 99:
			activity.getCodeView.setVisibility(View.VISIBLE);
			activity.getCodeView.setEnabled(true);
			activity.getCodeView.setAlpha(1f);
			Toast.makeText(activity, activity.dataHolder.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;

		case 1:
			activity.getCodeView.setVisibility(View.GONE);
			// 1: starts a countdown that ticks at once and then every 1000 ms; each tick posts
			// 101. The timer it replaces is cancelled first.
			if (activity.countdownTimer != null) {
				activity.countdownTimer.cancel();
			}
			activity.countdownTimer = new Timer();
			activity.countdownTask = new ChangePriPassCountdownTask(this);
			activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
			break;
		// 100: the submit was rejected; the text comes from submitResult, not dataHolder.
		case 100:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.submitResult.getLabel(), Toast.LENGTH_SHORT).show();
			break;

		case 101:
			// countdownSeconds is only read and reset in this handler, never lowered. At zero or
			// below, the countdown is torn down.
			if (activity.countdownSeconds <= 0) {
				activity.getCodeTimeView.setText("");
				activity.getCodeTimeView.setVisibility(View.GONE);
				// The timer and the task are both cancelled and set to null. This stops further
				// 101 ticks, and the next code 1 then begins from a fresh Timer.
				if (activity.countdownTimer != null) {
					activity.countdownTimer.cancel();
					activity.countdownTimer = null;
				}
				if (activity.countdownTask != null) {
					activity.countdownTask.cancel();
					activity.countdownTask = null;
				}
				// Reset to 60 so the next countdown starts from a full minute.
				activity.countdownSeconds = 60;
				activity.getCodeView.setVisibility(View.VISIBLE);
				activity.getCodeView.setEnabled(true);
				activity.getCodeView.setAlpha(1f);
			} else {
				activity.getCodeTimeView.setVisibility(View.VISIBLE);
				// The text is the remaining seconds followed by the reget string resource, for
				// example 42 followed by that text.
				activity.getCodeTimeView.setText(activity.countdownSeconds
						+ activity.getString(R.string.reget));
			}
			break;

		case 2:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			AppUtils.showIconToast(activity, "隐私密码修改成功", true);
			activity.finish();
			break;

		case 102:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.dataHolder.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			return;
		}

	}

}
