/*
 * Holds the views of one answer-option row so ResultChartAdapter.getChildView can rebind a
 * recycled row without searching its layout again. That method fills every field but adapter, and
 * the fields ending in 2 belong to the bar layout shown when the chart is off.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.view.RoundTextView;

class ChildViewHolder {
    public TextView choiceName;
    public TextView choicePercent;
    public RoundTextView choiceChart;
    public RoundTextView choiceChart2;
    public LinearLayout chartLayout;
    public LinearLayout resultLayout;
    public TextView choiceName2;
    public TextView choiceNum2;
    public TextView choicePercent2;
    public View divider;
    final ResultChartAdapter adapter;

    ChildViewHolder(ResultChartAdapter adapter) {
        this.adapter = adapter;
    }
}
