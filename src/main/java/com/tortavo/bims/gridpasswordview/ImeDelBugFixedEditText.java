/*
 * EditText whose keyboard connections are wrapped in DelBugFixedInputConnection, with a settable
 * DelKeyListener kept for delete handling.
 */
package com.tortavo.bims.gridpasswordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public  class ImeDelBugFixedEditText extends EditText {

  /**
   * Package-private so classes in the same package can read it; it stays null until
   * setDelKeyEventListener runs.
   */
  DelKeyListener delKeyListener;

  public ImeDelBugFixedEditText(Context context) {
      super(context);
  }

  public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
      // Runs each time a keyboard binds; the framework's connection is wrapped, with this view and
      // true passed along.
      return new DelBugFixedInputConnection(this, super.onCreateInputConnection(outAttrs), true);
  }

  public void setDelKeyEventListener(DelKeyListener delKeyListener) {
      this.delKeyListener = delKeyListener;
  }
}
