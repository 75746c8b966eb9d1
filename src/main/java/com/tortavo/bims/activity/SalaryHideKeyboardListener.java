/*
 * Cancel action for the salary password dialog: it hides the soft keyboard bound to the password
 * view and dismisses the dialog without querying.
 */
package com.tortavo.bims.activity;

import android.view.View;

class SalaryHideKeyboardListener implements View.OnClickListener {
    final QuerySalaryActivity activity;

    SalaryHideKeyboardListener(QuerySalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.passwordView.getWindowToken(), 0); //强制隐藏键盘
        activity.passwordDialog.dismiss();
    }

}
