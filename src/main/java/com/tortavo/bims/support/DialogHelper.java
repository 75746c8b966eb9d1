/*
 * Builds, shows and returns a title-less dialog that outside touches do not close, sized to 90% of
 * the screen width over a transparent background.
 */
package com.tortavo.bims.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class DialogHelper {

  public static Dialog showFullWidthDialog(Context context) {
    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    // For example, 972 px on a 1080 px wide screen; the width is written into the shown window's
    // attributes, then applied with setAttributes.
    window.getAttributes().width = (int) (metrics.widthPixels * 0.9);
    window.setAttributes(wlp);
    dialog.getWindow().setBackgroundDrawable(
            new ColorDrawable(android.graphics.Color.TRANSPARENT));
    return dialog;
  }
}
