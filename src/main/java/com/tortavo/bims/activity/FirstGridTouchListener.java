/*
 * Highlights the original-password grid when it is touched by giving it the blue_norml color and
 * passing 0 to the new and repeat grids, so only one grid stands out at a time. Returning false
 * leaves the event unconsumed.
 */
package com.tortavo.bims.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DebugLog;

/**
 * 修改密码输入原始密码后表格颜色变化
 */
class FirstGridTouchListener implements View.OnTouchListener {
    final ChangePriPassActivity activity;

    FirstGridTouchListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DebugLog.logDebug("=======OnTouchListener========");
        activity.baseGridPassword.setGridColor(activity.getResources().getColor(
                R.color.blue_norml));
        activity.newGridPassword.setGridColor(0);
        activity.repeatGridPassword.setGridColor(0);
        return false;
    }
}
