/*
 * Holds a result row's name, count, time and divider views, which ResultAdapter looks up and
 * assigns after constructing it.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

public class ResultViewHolder
{
    public TextView name;
    public TextView num;
    public TextView time;
    public View divider;
    final ResultAdapter adapter;

    public ResultViewHolder(ResultAdapter adapter) {this.adapter = adapter;}
}
