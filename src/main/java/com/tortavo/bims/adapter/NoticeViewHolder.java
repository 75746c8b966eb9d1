/*
 * Holds a notice row's title, date and divider views, which NoticeAdapter.getView finds once and
 * fills on every bind.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

public class NoticeViewHolder {
    public TextView title;
    public TextView date;
    public View divider;
    final NoticeAdapter adapter;

    public NoticeViewHolder(NoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
