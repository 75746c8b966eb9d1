/*
 * Dialog with a themed constructor that is protected, so DialogBuilder in the same package creates
 * it.
 */
package com.tortavo.bims.view;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    protected CustomDialog(Context context, int theme) {
        super(context, theme);
    }

}
