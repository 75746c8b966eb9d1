/*
 * Keeps the text view of one dialog row so SimpleDialogAdapter can rebind recycled rows without
 * looking it up again.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class SimpleItemViewHolder {
    public TextView textView;
    final SimpleDialogAdapter owner;

    public SimpleItemViewHolder(SimpleDialogAdapter simpleDialogAdapter, View view) {
      owner = simpleDialogAdapter;
      textView = (TextView) view.findViewById(R.id.tv_item);
    }
}
