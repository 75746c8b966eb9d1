/*
 * Base activity that records when the screen was paused. On restart, while the app's package is on
 * top, it signs the user out if the time away exceeded the stored limit.
 */
package com.tortavo.bims.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;

import java.util.Date;

public class SessionTimeoutActivity extends BaseActivity {
    @Override
    protected void onPause() {
        super.onPause();
        ApplicationVariable.getInstance().setLastLoginTime(new Date().getTime());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is inspected. The check is skipped when that task's top
        // activity belongs to another package.
        String currentPackageName = am.getRunningTasks(1).get(0).topActivity.getPackageName();
        if (currentPackageName.equals("com.tortavo.bims")) {
            Long restartTime = new Date().getTime();
            // 已登录且离开时间超过超时时长时，清除登录用户
            if (ApplicationVariable.getInstance().getUserCode() != null && !ApplicationVariable.getInstance().getUserCode().equals("") && ApplicationVariable.getInstance().getLastSyncTime() != null && ApplicationVariable.getInstance().getLastSyncTime() != 0) {
                // The getLastSyncTime value acts as the limit in milliseconds. With a pause at
                // 1,000,000 and a limit of 300,000, a restart at 1,400,000 gives 400,000 and
                // clears the user code.
                if (restartTime - ApplicationVariable.getInstance().getLastLoginTime() > ApplicationVariable.getInstance().getLastSyncTime()) {
                    Toast.makeText(this, getString(R.string.timeOut), Toast.LENGTH_SHORT).show();
                    ApplicationVariable.getInstance().setUserCode("");
                }
            }
        }
    }
}
