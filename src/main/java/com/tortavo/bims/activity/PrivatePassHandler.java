/*
 * Handles the privacy-password screen's messages on the main thread. 1 hides the get-code button
 * and starts a one-second Timer whose PrivatePassCountdownTask posts 101. Each 101 shows the
 * remaining seconds, or at zero stops the timer, resets the count and brings the button back. 2
 * and 102 are the success and failure of PrivatePassSubmitThread, and 99 is a failed code request.
 * The timer, the task and countdownSeconds are shared with the activity and the task.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

import java.util.Timer;

public class PrivatePassHandler extends Handler {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassHandler
     */
    public PrivatePassHandler(PrivatePassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.getCodeText.setVisibility(View.GONE);
                // A fresh Timer and task are made per request, cancelling the Timer before. The
                // task fires at once and then every second, decrementing countdownSeconds before
                // each 101 message.
                if (activity.timer != null) {
                    activity.timer.cancel();
                }
                activity.timer = new Timer();
                activity.countdownTask = new PrivatePassCountdownTask(this);
                activity.timer.schedule(activity.countdownTask, 0, 1000L);
                break;
            case 2:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                AppUtils.showIconToast(activity, "隐私密码设置成功", true);
                // A successful submit marks the current user as active.
                ApplicationVariable.getInstance().getCurrentUser().setActive(true);
                // With isMain set, target page 12 is stored before MainActivity opens; either way
                // this screen finishes.
                if (activity.isMain) {
                    ApplicationVariable.getInstance().setTargetPage(12);
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
                break;
            case 99:
                // The message comes from codeResult, set by the code thread.
                Toast.makeText(activity, activity.codeResult.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                // 99 re-enables the get-code button at full opacity and starts no countdown.
                activity.getCodeText.setEnabled(true);
                activity.getCodeText.setAlpha(1.0F);
                break;
            case 101:
                // 倒计时结束
                if (activity.countdownSeconds <= 0) {
                    activity.countdownText.setText("");
                    activity.countdownText.setVisibility(View.GONE);
                    if (activity.timer != null) {
                        // The timer and the task are cancelled and set to null, so the next
                        // message 1 skips its cancel and starts fresh.
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                    if (activity.countdownTask != null) {
                        activity.countdownTask.cancel();
                        activity.countdownTask = null;
                    }
                    // The count goes back to 60 as the starting value for the next code request.
                    activity.countdownSeconds = 60;
                    activity.getCodeText.setVisibility(View.VISIBLE);
                    activity.getCodeText.setEnabled(true);
                    activity.getCodeText.setAlpha(1.0F);
                } else {
                    activity.countdownText.setVisibility(View.VISIBLE);
                    // The remaining seconds come before the reget string, so 42 is shown followed
                    // by that text.
                    activity.countdownText.setText(activity.countdownSeconds + activity.getString(R.string.reget));
                }
                break;
            case 102:
                // The progress dialog closes on failure as well as on success.
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                // The message comes from submitResult, set by the submit thread.
                Toast.makeText(activity, activity.submitResult.getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
