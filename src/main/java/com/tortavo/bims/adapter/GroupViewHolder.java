/*
 * Caches the four views of one question header row. Unlike ChildViewHolder, the constructor looks
 * them up itself from the inflated view, so the caller only inflates the layout and stores the
 * holder as the view's tag.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;

public class GroupViewHolder {
    public TextView title;
    public LinearLayout chartContainer;
    public RelativeLayout explainLayout;
    public TextView explain;
    final ResultChartAdapter adapter;

    public GroupViewHolder(ResultChartAdapter adapter, View view) {
        this.adapter = adapter;
        this.title = (TextView) view.findViewById(R.id.queryQuestionName);
        // getGroupView empties this container and adds a newly built pie chart to it on each bind.
        this.chartContainer = (LinearLayout) view.findViewById(R.id.bingChart2);
        this.explainLayout = (RelativeLayout) view.findViewById(R.id.rl_explain);
        this.explain = (TextView) view.findViewById(R.id.tv_explain);
    }
}
