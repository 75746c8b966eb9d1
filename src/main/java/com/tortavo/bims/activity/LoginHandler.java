/*
 * Runs on the UI thread and turns the numbered messages posted by the login request, the captcha
 * request and the countdown timer into screen changes on UserLoginActivity. Code 3 saves the user
 * name and credentials and opens the page chosen by the application's target page. Code 2 offers a
 * password reset, and 4 starts a one-second countdown whose ticks arrive as 101. Codes 99, 100 and
 * 102 show the label of a stored result. Results are read from fields the worker set before
 * posting, so each message relies on that field already holding the reply.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.support.AppUtils;

import java.util.Timer;

class LoginHandler extends Handler {
    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        // The intent is built up front, but only the success branch uses it.
        Intent intent = new Intent();
        // Every message, including each countdown tick, dismisses the loading dialog if one
        // exists.
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 3:                                                         //成功
                // The trimmed input becomes the global user code, which SessionTimeoutActivity
                // checks to decide whether a user is signed in.
                ApplicationVariable.getInstance().setUserCode(activity.userNameInput.getText().toString().trim());
                AppUtils.showIconToast(activity, activity.getString(R.string.loginSuccess), true);
                /**
                 * 保存用户名到改造文件中
                 */
                SharedPreferences loginPreferences = activity.getSharedPreferences("userName", activity.MODE_PRIVATE);
                SharedPreferences.Editor loginEditor = loginPreferences.edit();
                loginEditor.putString("userName", activity.userNameInput.getText().toString().trim());
                // commit writes synchronously, so the name is stored before the activity finishes
                // below.
                loginEditor.commit();

                UserEntity credential = new UserEntity();
                credential.setName(activity.userNameInput.getText().toString().trim());
                credential.setPasswd(activity.passwordInput.getText().toString().trim());
                // captchaRequired is true when UserNameFocusListener found no stored credential
                // for the name. A first login therefore inserts a new record, and later logins
                // overwrite the stored one.
                if(activity.captchaRequired) {
                    activity.credentialStore.insert(credential);
                } else {
                    activity.credentialStore.update(credential);
                }

                // Codes 3 and 10 both open JoinQuestionnaireListActivity. A value outside 1 to 12
                // leaves the intent with no target class.
                switch (ApplicationVariable.getInstance().getTargetPage()) {
                    case 1:
                        intent.setClass(activity, MainActivity.class);
                        break;
                    case 2:
                        intent.setClass(activity, QuestionnaireMainActivity.class);
                        break;
                    case 3:
                        intent.setClass(activity, JoinQuestionnaireListActivity.class);
                        break;
                    case 4:
                        intent.setClass(activity, AddQuestionnaireListActivity.class);
                        break;
                    case 5:
                        intent.setClass(activity, QuestionnaireQueryListActivity.class);
                        break;
                    case 6:
                        intent.setClass(activity, QuerySalaryActivity.class);
                        break;
                    case 7:
                        intent.setClass(activity, SystemVerifyActivity.class);
                        break;
                    case 8:
                        intent.setClass(activity,  QueryLocationAndDineActivity.class);
                        break;
                    case 9:
                        intent.setClass(activity, LookNoticeActivity.class);
                        break;
                    case 10:
                        intent.setClass(activity, JoinQuestionnaireListActivity.class);
                        break;
                    case 11:
                        intent.setClass(activity, SessionActivity.class);
                        break;
                    case 12:
                        intent.setClass(activity, PrivatePassActivity.class);
                        break;
                }
                /**
                 * 跳转至对应界面
                 */
                activity.startActivity(intent);
                // The transition override follows startActivity so the new screen slides in from
                // the right. Finishing removes the login screen from the back stack.
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                activity.finish();
                break;
            case 2:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.information));
                builder.setMessage(activity.getString(R.string.resetPasswordInfo));
                // The reset prompt has a single confirm button, whose listener receives this
                // handler.
                builder.setPositiveButton(activity.getString(R.string.sure), new LoginResetPasswordClickListener(
                        LoginHandler.this));
                builder.show();
                break;
            case 4:
                // The button hides while the countdown text takes its place. The timer it replaces
                // is cancelled first.
                activity.getCaptchaButton.setVisibility(View.GONE);
                if (activity.captchaTimer != null) {
                    activity.captchaTimer.cancel();
                }
                // A delay of 0 and a period of 1000 make the first tick fire at once, then once a
                // second.
                activity.captchaTimer = new Timer();
                activity.captchaTask = new LoginCountdownTask(this);
                activity.captchaTimer.schedule(activity.captchaTask, 0, 1000);
                break;
            case 101:
                // Example: once the count is reset to 60, each tick lowers captchaSeconds by one
                // before posting, so the text first shows 59. After 60 ticks it reaches 0, and
                // this branch cancels the timer and task, resets the count to 60 and brings back
                // the enabled, fully opaque button.
                if (activity.captchaSeconds <= 0) {
                    activity.captchaTimerText.setText("");
                    activity.captchaTimerText.setVisibility(View.GONE);
                    if (activity.captchaTimer != null) {
                        activity.captchaTimer.cancel();
                        activity.captchaTimer = null;
                    }
                    if (activity.captchaTask != null) {
                        activity.captchaTask.cancel();
                        activity.captchaTask = null;
                    }
                    activity.captchaSeconds = 60;
                    activity.getCaptchaButton.setVisibility(View.VISIBLE);
                    activity.getCaptchaButton.setEnabled(true);
                    activity.getCaptchaButton.setAlpha(1.0f);
                } else {
                    activity.captchaTimerText.setVisibility(View.VISIBLE);
                    activity.captchaTimerText.setText(activity.captchaSeconds + activity.getString(R.string.reget));
                }
                break;

            case 102:
                Toast.makeText(activity, activity.loginResult.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                // Restores the button that LoginCaptchaClickListener disabled and dimmed before the
                // request.
                activity.getCaptchaButton.setEnabled(true);
                activity.getCaptchaButton.setAlpha(1.0f);
                break;

            case 99:
                // Code 99 reads loginInfo, while 100 and 102 read the label of loginResult's
                // result.
                Toast.makeText(activity, activity.loginInfo.getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 100:
                Toast.makeText(activity, activity.loginResult.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
