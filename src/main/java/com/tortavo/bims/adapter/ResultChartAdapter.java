/*
 * Feeds an expandable list of questionnaire results. Each group is a question drawn as a numbered
 * header with a pie chart, and each child is one answer option with its share of the group's
 * feedback. The showChart flag switches both levels at once: when on, it shows the pie container
 * and compact swatch rows; when off, it hides the pie and draws bars in proportion to each share,
 * with vote counts. Rows are recycled through GroupViewHolder and ChildViewHolder stored as view
 * tags, and groups and children are matched by group position.
 */
package com.tortavo.bims.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.colors.ChartColors;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.PieChartBuilder;
import com.tortavo.bims.view.RoundTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResultChartAdapter extends BaseExpandableListAdapter {
    /**
     * One ReportEntity per question; its getItems list supplies the pie slices and the denominator
     * for each child's percentage.
     */
    public List groups;
    /**
     * Indexed by group position; each element is a List of OptionEntity drawn as that group's
     * child rows.
     */
    public ArrayList children;
    public List cachedItems = new ArrayList();
    LayoutInflater inflater;
    private Context context;
    /**
     * false by default, so rows start in bar mode with the pie hidden. setShowChart only stores
     * the flag, so visible rows change when they are next bound.
     */
    private boolean showChart = false;
    /**
     * Explanation text for the first header, shown only when it is not empty and differs from the
     * groupInfoDefault string.
     */
    private String groupInfo;

    public ResultChartAdapter(Context context, List groups, ArrayList children, String groupInfo) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
        this.groupInfo = groupInfo;
    }

    public OptionEntity getChildItem(int groupPosition, int childPosition) {
        return (OptionEntity) ((List) children.get(groupPosition)).get(childPosition);
    }

    public ReportEntity getGroupItem(int groupPosition) {
        return (ReportEntity) groups.get(groupPosition);
    }

    public void setShowChart(boolean showChart) {
        this.showChart = showChart;
    }

    public boolean isShowChart() {
        return showChart;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one option row in one of two layouts chosen by showChart. Chart mode shows a color
     * swatch, the name and the percentage. Bar mode shows a bar sized by the share, the name, the
     * vote count and the percentage.
     */
    @SuppressLint("NewApi")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.query_questionire_result_item_child, null);
            holder = new ChildViewHolder(this);
            holder.chartLayout = (LinearLayout) convertView.findViewById(R.id.ll_chart);
            holder.choiceName = (TextView) convertView.findViewById(R.id.resultChoiceName);
            holder.choiceChart = (RoundTextView) convertView.findViewById(R.id.resultChoiceChart);
            holder.choicePercent = (TextView) convertView.findViewById(R.id.resultChoicePercent);
            holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.ll_result);
            holder.choiceName2 = (TextView) convertView.findViewById(R.id.resultChoiceName2);
            holder.choiceChart2 = (RoundTextView) convertView.findViewById(R.id.resultChoiceChart2);
            holder.choiceNum2 = (TextView) convertView.findViewById(R.id.resultChoiceNum2);
            holder.choicePercent2 = (TextView) convertView.findViewById(R.id.resultChoicePercent2);
            holder.divider = convertView.findViewById(R.id.v_short);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // percent stays 0.0 when the group has no feedback at all, which avoids dividing by zero
        // and yields "0.00" and a zero-width bar.
        double percent = 0.0;
        int questionnaireTotal = 0;
        // The total is summed over the group entity's own item list, while the numerator comes
        // from the children list, so the shares add up to 100 percent only when both lists hold
        // the same options. For example, counts 3 and 1 give a total of 4, and child 0 then gets
        // 0.75.
        for (int i = 0; i < getGroupItem(groupPosition).getItems().size(); i++) {
            questionnaireTotal += ((OptionEntity) getGroupItem(groupPosition).getItems().get(i)).getFeedbackCount();
        }
        if (questionnaireTotal != 0) {
            percent = (double) getChildItem(groupPosition, childPosition).getFeedbackCount() / (double) questionnaireTotal;
        }
        if (isShowChart()) {
            holder.chartLayout.setVisibility(View.VISIBLE);
            holder.resultLayout.setVisibility(View.GONE);
            // Positions 0 to 9 take the palette color at the same index the pie uses for that
            // slice. Later rows get a new random color on every bind.
            if (childPosition < 10) {
                holder.choiceChart.setColor(ChartColors.palette[childPosition]);
            } else {
                Random r = new Random();
                holder.choiceChart.setBackgroundColor(Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
            }
            holder.choiceName.setText(getChildItem(groupPosition, childPosition).getNumber() + " " + getChildItem(groupPosition, childPosition).getTitle());
            DecimalFormat df = new DecimalFormat("#.00");
            // Zero and exactly one are written out because the "#.00" pattern would print ".00"
            // for zero and "100.00" for one. Other shares go through the pattern, so 0.75 becomes
            // "75.00" followed by the percent-sign string.
            if (percent == 0.0) {
                holder.choicePercent.setText("0.00" + context.getString(R.string.percentFuHao));
            } else if (percent == 1.0) {
                holder.choicePercent.setText("100" + context.getString(R.string.percentFuHao));
            } else {
                holder.choicePercent.setText(df.format(percent * 100) + context.getString(R.string.percentFuHao));
            }
        } else {
            holder.chartLayout.setVisibility(View.GONE);
            holder.resultLayout.setVisibility(View.VISIBLE);
            // The bar width is the screen width divided by 5 with integer division, then times 2.2
            // and the share, truncated. A 1080-pixel screen with a share of 0.5 gives 216 * 2.2 *
            // 0.5 = 237.6, so 237 pixels; a full share gives 475.
            int w = context.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = holder.choiceChart2.getLayoutParams();
            params.width = (int) (w / 5 * 2.2 * percent);
            holder.choiceChart2.setLayoutParams(params);
            if (childPosition < 10) {
                holder.choiceChart2.setColor(ChartColors.palette[childPosition]);
            } else {
                Random r = new Random();
                holder.choiceChart2.setBackgroundColor(Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
            }
            holder.choiceName2.setText(getChildItem(groupPosition, childPosition).getNumber() + " " + getChildItem(groupPosition, childPosition).getTitle());
            holder.choiceNum2.setText(getChildItem(groupPosition, childPosition).getFeedbackCount() + context.getString(R.string.piao));
            DecimalFormat df = new DecimalFormat("#.00");
            if (percent == 0.0) {
                holder.choicePercent2.setText("0.00" + context.getString(R.string.percentFuHao));
            } else if (percent == 1.0) {
                holder.choicePercent2.setText("100" + context.getString(R.string.percentFuHao));
            } else {
                holder.choicePercent2.setText(df.format(percent * 100) + context.getString(R.string.percentFuHao));
            }
            // Hides the divider under the group's last option and shows it under every other one.
            if (getChildrenCount(groupPosition) - 1 == childPosition) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return ((List) children.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds a question header: the optional explanation, the numbered title, and a pie chart
     * rebuilt on every bind.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.query_questionire_result_item, null);
            holder = new GroupViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
            // A recycled header still holds the previous bind's pie chart; removing it first keeps
            // charts from piling up in the container.
            holder.chartContainer.removeAllViews();
        }

        // Only position 0 can show the explanation; other positions, and an empty groupInfo, hide
        // it.
        if (AppUtils.isNotEmpty(groupInfo) && groupPosition == 0) {
            if (!groupInfo.equals(context.getString(R.string.groupInfoDefault))) {
                holder.explainLayout.setVisibility(View.VISIBLE);
                holder.explain.setText(context.getString(R.string.questionnaireExplian) + AppUtils.toFullWidth(groupInfo));
            }
        } else {
            holder.explainLayout.setVisibility(View.GONE);
        }
        // Joins the code and the name with a dot, so code 3 and name "Age" show as "3.Age".
        holder.title.setText(getGroupItem(groupPosition).getCode() + "." + getGroupItem(groupPosition).getName());
        // The pie chart below is built whether or not it is visible, so after a toggle a rebind is
        // enough to show it.
        if (isShowChart()) {
            holder.chartContainer.setVisibility(View.VISIBLE);
        } else {
            holder.chartContainer.setVisibility(View.GONE);
        }
        //画图

        DebugLog.logInfo("开始画图");
        // The three arrays are sized to the group's option count. The first ten entries take the
        // title, feedback count and palette color, matching the child rows, while entries from
        // index ten on receive only a random color.
        String[] realValues = new String[getGroupItem(groupPosition).getItems().size()];
        int[] value = new int[getGroupItem(groupPosition).getItems().size()];
        int[] color = new int[getGroupItem(groupPosition).getItems().size()];
        Random r = new Random();
        for (int i = 0; i < getGroupItem(groupPosition).getItems().size(); i++) {
            // 值
            if (i < 10) {
                realValues[i] = ((OptionEntity) getGroupItem(groupPosition).getItems().get(i)).getTitle();
                DebugLog.logInfo("第" + groupPosition + "位置的    ==========" + realValues[i]);
                value[i] = ((OptionEntity) getGroupItem(groupPosition).getItems().get(i)).getFeedbackCount();
                color[i] = ChartColors.palette[i];
            } else {
                color[i] = Color.rgb(r.nextInt(256),r.nextInt(256),r.nextInt(256));
            }
        }

        // PieChartBuilder takes the three parallel arrays and returns a chart view, which is added
        // to the emptied container.
        holder.chartContainer.addView(new PieChartBuilder().createPieChartView(context, realValues, value, color));
        DebugLog.logInfo("结束画图");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
