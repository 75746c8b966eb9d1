/*
 * Ties the visibility of personLayout to the check box state: visible when checked, gone when
 * unchecked.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.CompoundButton;

// 指定审核人CheckBox改变状态监听器
class VerifierCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final VerifyPassActivity activity;

    VerifierCheckedListener(VerifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.personLayout.setVisibility(View.VISIBLE);
        } else {
            activity.personLayout.setVisibility(View.GONE);
        }
    }
}
