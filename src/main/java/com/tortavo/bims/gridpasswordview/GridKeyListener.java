/*
 * Routes DEL key events from the watched view to the password view's delete listener.
 */
package com.tortavo.bims.gridpasswordview;

import android.view.KeyEvent;
import android.view.View;

class GridKeyListener implements View.OnKeyListener {
  final GridPasswordView passwordView;

  GridKeyListener(GridPasswordView passwordView) {
    this.passwordView = passwordView;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean consumedEvent = false;
    // Each DEL press deletes once; releases are ignored.
    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
      passwordView.delKeyListener.onDeleteKey();
      consumedEvent = true;
    }
    // Only DEL presses are consumed; other keys and DEL releases return false and keep their
    // default handling.
    return consumedEvent;
  }
}
