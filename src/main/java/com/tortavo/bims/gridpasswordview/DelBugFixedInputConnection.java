/*
 * Routes soft-keyboard backspaces to the owning edit text's delKeyListener. A one-character
 * backward delete becomes a DEL press and release. While a listener is set, the press goes only to
 * that listener and not to the wrapped connection. All other input passes through to the target.
 */
package com.tortavo.bims.gridpasswordview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DelBugFixedInputConnection extends InputConnectionWrapper {
    final ImeDelBugFixedEditText editText;

    public DelBugFixedInputConnection(ImeDelBugFixedEditText editText, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A single-character backspace is reported as a DEL key press and release
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Only the press is intercepted, so the release always reaches the target. The listener is
        // read again on every event, so it may be set or cleared at any time.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && editText.delKeyListener != null) {
            editText.delKeyListener.onDeleteKey();
            handled = true;
        } else {
            handled = super.sendKeyEvent(event);
        }

        return handled;
    }
}
