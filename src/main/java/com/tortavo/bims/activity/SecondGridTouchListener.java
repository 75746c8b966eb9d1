/*
 * Highlights the new-password grid on touch with blue_norml and passes 0 to the original and
 * repeat grids, matching the other two grid listeners so that one grid stands out. Returning false
 * lets the touch continue to the grid.
 */
package com.tortavo.bims.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tortavo.bims.R;

/**
 * 输入新密码后颜色变化
 */
class SecondGridTouchListener implements View.OnTouchListener {
    final ChangePriPassActivity activity;

    SecondGridTouchListener(ChangePriPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.newGridPassword.setGridColor(activity.getResources().getColor(
                R.color.blue_norml));
        activity.baseGridPassword.setGridColor(0);
        activity.repeatGridPassword.setGridColor(0);
        return false;
    }
}
