/*
 * Keeps the input field holding only the first password cell, moving each further typed character
 * into the next empty cell.
 */
package com.tortavo.bims.gridpasswordview;

import android.text.Editable;
import android.text.TextWatcher;

class GridTextWatcher implements TextWatcher {
  final GridPasswordView passwordView;

  GridTextWatcher(GridPasswordView passwordView) {
    this.passwordView = passwordView;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (null == s) {
      return;
    }
    String source = s.toString();
    // A single character is the first cell and is stored without touching digitViews; lengths of 0
    // or above 2 change nothing.
    if (source.length() == 1) {
      passwordView.passwordChars[0] = source;
      passwordView.notifyPasswordChanged();
    } else if (source.length() == 2) {
      // The input field keeps only the first char; the newly typed one goes to the next free cell.
      String temp = source.substring(1);
      // If every cell is already filled, the extra character is dropped, yet the field is still
      // reset below.
      for (int j = 0; j < passwordView.passwordChars.length; j++) {
        if (null == passwordView.passwordChars[j]) {
          passwordView.passwordChars[j] = temp;
          passwordView.digitViews[j].setText(temp);
          passwordView.notifyPasswordChanged();
          break;
        }
      }
      // Detaching during setText stops this reset from re-entering onTextChanged; selection 1 puts
      // the cursor after the kept character.
      passwordView.inputView.removeTextChangedListener(this);
      passwordView.inputView.setText(passwordView.passwordChars[0]);
      passwordView.inputView.setSelection(1);
      passwordView.inputView.addTextChangedListener(this);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
