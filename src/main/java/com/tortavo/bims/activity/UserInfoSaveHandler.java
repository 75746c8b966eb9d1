/*
 * Handles results posted to the profile settings screen on the UI thread. Each message first
 * closes the progress and save dialogs. Code 2 fills the form from loaded data, and 3 locks the
 * form after a successful save, persists the profile and remembers the login name. Codes 99 and
 * 100 show the failure label of the load or save result.
 */
package com.tortavo.bims.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

public class UserInfoSaveHandler extends Handler {
    final UserInfoSettingActivity activity;

    public UserInfoSaveHandler(UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        if(activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if(activity.saveDialog != null) {
            activity.saveDialog.dismiss();
        }
        // Codes other than 2, 3, 99 and 100 only close the dialogs.
        switch (msg.what) {
            case 2:
                if(activity.saveDialog != null) {
                    activity.saveDialog.dismiss();
                }
                activity.fillFields();
                break;
            case 3:
                if(activity.saveDialog != null) {
                    activity.saveDialog.dismiss();
                }
                // editable is set to true and the clear icons follow it. Meanwhile the inputs lose
                // focusability, the check boxes are disabled with the unchecked drawable, and the
                // labels switch to the reminder color.
                activity.editable = true;
                activity.loginNameInput.setClearIconVisible(activity.editable);
                activity.emailInput.setClearIconVisible(activity.editable);
                activity.nameText.setTextColor(activity.getResources().getColor(R.color.reminderTextColor));
                activity.emailLabel.setTextColor(activity.getResources().getColor(R.color.reminderTextColor));
                activity.loginNameInput.setTextColor(activity.getResources().getColor(R.color.secondBlackColor));
                activity.emailInput.setTextColor(activity.getResources().getColor(R.color.secondBlackColor));
                activity.loginNameInput.setFocusable(false);
                activity.loginNameInput.setFocusableInTouchMode(false);
                activity.emailInput.setFocusable(false);
                activity.emailInput.setFocusableInTouchMode(false);
                activity.phoneCheck.setEnabled(false);
                activity.phoneCheck.setButtonDrawable(activity.getResources().getDrawable(R.drawable.unchecke_square_selector));
                activity.emailCheck.setEnabled(false);
                activity.emailCheck.setButtonDrawable(activity.getResources().getDrawable(R.drawable.unchecke_square_selector));
                // saveProfile runs before the preference write. The stored name is read from the
                // input as typed, without the trimming the login screen applies.
                activity.saveProfile();
                SharedPreferences loginPreferences = activity.getSharedPreferences("userName", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginEditor = loginPreferences.edit();
                loginEditor.putString("userName", activity.loginNameInput.getText().toString());
                loginEditor.commit();
                AppUtils.showIconToast(activity, "修改成功", true);
                break;
            // Message comes from detailEntity's result, not from saveResult.
            case 99:
                Toast.makeText(activity, activity.detailEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
            case 100:
                // A failed save restores the right button's text to the save label before showing
                // saveResult's message.
                activity.rightButton.setText(activity.getResources().getString(R.string.save));
                Toast.makeText(activity, activity.saveResult.getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
