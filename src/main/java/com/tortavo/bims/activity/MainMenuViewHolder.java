/*
 * Caches a menu row's label and icon views so that MainMenuAdapter can refill a recycled row
 * without looking them up again.
 */
package com.tortavo.bims.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MainMenuViewHolder {
    public TextView label;

    public ImageView icon;

    final MainActivity activity;

    MainMenuViewHolder(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
