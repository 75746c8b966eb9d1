/*
 * Click listener that forwards taps on the password grid to its owning view.
 */
package com.tortavo.bims.gridpasswordview;

import android.view.View;

class GridClickListener implements View.OnClickListener {

  /**
   * Final and set once; the listener keeps no other state.
   */
  final GridPasswordView passwordView;

  GridClickListener(GridPasswordView passwordView) {
    this.passwordView = passwordView;
  }

  @Override
  public void onClick(View v) {
    // Delegates every click to the owning view's onGridClick.
    passwordView.onGridClick();
  }
}
