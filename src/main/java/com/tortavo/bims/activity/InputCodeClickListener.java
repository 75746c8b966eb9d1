/*
 * Handles the captcha dialog's confirm button. It reads the code field, then does one of three
 * things: shows a network warning when the login flag is off, starts a JoinActivityLoginThread
 * when text was typed, or shows the activityCodeInfo prompt when the field is empty.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

class InputCodeClickListener implements View.OnClickListener {
    final JoinQuestionnaireListActivity activity;

    InputCodeClickListener(JoinQuestionnaireListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // The field is stored on the activity because JoinActivityLoginThread reads
        // activity.inputText for the code it sends.
        activity.inputText = (EditText) activity.captchaDialog.findViewById(R.id.inputCode);

        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(activity, "请先开启网络!");
        } else if (activity.inputText.getText() != null && !activity.inputText.getText().toString().equals("")) {
            JoinActivityLoginThread loginThread = new JoinActivityLoginThread(activity);
            loginThread.start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.activityCodeInfo), Toast.LENGTH_SHORT).show();
        }
    }
}
