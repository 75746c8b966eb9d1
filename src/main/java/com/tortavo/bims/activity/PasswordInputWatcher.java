/*
 * Enables the salary query button only once the grid password view reports a complete 6-character
 * PIN, and recolours its text to match.
 */
package com.tortavo.bims.activity;

import android.widget.Button;

import com.tortavo.bims.R;
import com.tortavo.bims.gridpasswordview.PasswordInputListener;

class PasswordInputWatcher implements PasswordInputListener {

    final QuerySalaryActivity activity;
    private final Button button;

    PasswordInputWatcher(QuerySalaryActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }


    /**
     * Left empty: the button state changes only on completion, not on each keystroke.
     */
    @Override
    public void onInputChanged(String password) {

    }

    @Override
    public void onInputComplete(String password) {
        // Any other length disables the button and gives it the pressed colour, so a short input
        // cannot start the query.
        if (password.length() == 6) {
            button.setEnabled(true);
            button.setTextColor(activity.getResources().getColor(R.color.blue_norml));
        } else {
            button.setEnabled(false);
            button.setTextColor(activity.getResources().getColor(R.color.blue_text_press));
        }
    }

}
