/*
 * Sets the password grid color to the blue_norml resource while the watched view is focused, and
 * to transparent when focus leaves.
 */
package com.tortavo.bims.gridpasswordview;

import android.graphics.Color;
import android.view.View;

import com.tortavo.bims.R;

class GridFocusListener implements View.OnFocusChangeListener {
  final GridPasswordView passwordView;

  GridFocusListener(GridPasswordView passwordView) {
    this.passwordView = passwordView;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
    	passwordView.setGridColor(passwordView.getResources().getColor(R.color.blue_norml));
    } else {
    	passwordView.setGridColor(Color.TRANSPARENT);
    }
  }
}
