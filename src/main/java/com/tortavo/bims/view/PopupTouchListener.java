/*
 * Closes a TextPopup when its content is touched by writing straight to the helper's popupWindow
 * field, which the two classes share.
 */
package com.tortavo.bims.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on the popup content dismisses it and clears the field, so the next toggle calls
 * showPopup again. It returns false, so the touch is not consumed.
 */
class PopupTouchListener implements View.OnTouchListener {
    final TextPopup popupHelper;

    PopupTouchListener(TextPopup popuphelper) {
        popupHelper = popuphelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The field is nulled after the first dismiss, so later touches find null and do nothing.
        if (popupHelper.popupWindow != null && popupHelper.popupWindow.isShowing()) {
            popupHelper.popupWindow.dismiss();
            popupHelper.popupWindow = null;
        }
        return false;
    }
}
