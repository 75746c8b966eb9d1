/*
 * Touch listener that, on any touch of the view it is attached to, recolours PrivatePassActivity's
 * two password grids so only the repeat grid is highlighted.
 */
package com.tortavo.bims.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tortavo.bims.R;

class PrivatePassRepeatTouchListener implements View.OnTouchListener {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassRepeatTouchListener
     */
    PrivatePassRepeatTouchListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Highlights repeatPasswordGrid and resets passwordGrid to color 0. Returning false lets
        // the grid still handle the touch.
        activity.repeatPasswordGrid.setGridColor(activity.getResources().getColor(R.color.blue_norml));
        // Colour 0 is transparent in ARGB, so this grid's frame and separators disappear rather
        // than turn grey.
        activity.passwordGrid.setGridColor(0);
        return false;
    }
}
