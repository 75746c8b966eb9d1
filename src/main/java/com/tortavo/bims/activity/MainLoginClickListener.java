/*
 * Handles the main screen's login button. With the login flag off it shows the open_network toast.
 * Otherwise it opens the login screen when no user code is stored, or the settings screen when one
 * is.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.view.View;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

class MainLoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainLoginClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            // 提示打开网络
            AppUtils.showShortToast(activity,
                    activity.getResources().getString(R.string.open_network));
        } else {
            Intent intent = new Intent();

            if (AppUtils.isBlank(ApplicationVariable.getInstance().getUserCode())) {
                intent.setClass(activity, UserLoginActivity.class);
            } else {
                intent.setClass(activity, SettingActivity.class);
            }
            // targetPage is set to 1 whichever of the two screens opens.
            ApplicationVariable.getInstance().setTargetPage(1);
            // targetPage is set before startActivity, so it is already in place when the new
            // screen starts.
            activity.startActivity(intent);
        }
    }
}
