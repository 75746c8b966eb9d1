/*
 * Deletes the most recently filled password cell when delete is pressed.
 */
package com.tortavo.bims.gridpasswordview;

class GridDeleteListener implements DelKeyListener {
  final GridPasswordView passwordView;

  GridDeleteListener(GridPasswordView passwordView) {
    this.passwordView = passwordView;
  }

  @Override
  public void onDeleteKey() {
      // Walks back from the last cell and blanks each empty cell's view on the way. The first
      // filled cell it meets is cleared and reported, e.g. index 2 of [a,b,c,null]. With no filled
      // cell, nothing is reported.
      for (int i = passwordView.passwordChars.length - 1; i >= 0; i--) {
          if (null != passwordView.passwordChars[i]) {
              passwordView.passwordChars[i] = null;
              passwordView.digitViews[i].setText(null);
              passwordView.notifyPasswordChanged();
              break;
          }
          passwordView.digitViews[i].setText(null);
      }
  }
}
