/*
 * Touch listener that gives passwordGrid the blue_norml color on any touch event it receives,
 * including moves and releases, without consuming the event.
 */
package com.tortavo.bims.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tortavo.bims.R;

class PrivatePassPasswordTouchListener implements View.OnTouchListener {
    /**
     * Used only to reach the two grids and the resources.
     */
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassPasswordTouchListener
     */
    PrivatePassPasswordTouchListener(PrivatePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Highlights passwordGrid and resets repeatPasswordGrid to color 0. Returning false lets
        // the grid still handle the touch.
        activity.passwordGrid.setGridColor(activity.getResources().getColor(R.color.blue_norml));
        activity.repeatPasswordGrid.setGridColor(0);
        return false;
    }
}
