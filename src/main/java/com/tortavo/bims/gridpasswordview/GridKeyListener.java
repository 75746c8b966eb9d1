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
    // 0 is KeyEvent.ACTION_DOWN and 67 is KEYCODE_DEL, so each press deletes once and releases are
    // ignored.
    if (event.getAction() == 0 && event.getKeyCode() == 67) {
      passwordView.delKeyListener.onDeleteKey();
      consumedEvent = true;
    }
    return consumedEvent;
  }
}
