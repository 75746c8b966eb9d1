/*
 * Binds a list of employee entities into notice rows of title, date and divider, and recycles rows
 * through a NoticeViewHolder stored as the view tag. Each bind sets the text and hides the divider
 * under the last row. It then picks colors: the reminder color when the entity's count is 2 or its
 * position is listed in highlighted, and the normal colors otherwise.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.EmployeeEntity;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    public List notices;
    public LayoutInflater inflater;
    /**
     * Holds Integer row positions that are drawn in the reminder color whatever their count.
     * getView reads them with an Integer cast and intValue, so any other element type throws.
     */
    public ArrayList highlighted = new ArrayList();
    public Context context;
    /**
     * Shared by all rows and reassigned at the top of getView, so it only ever refers to the row
     * currently being bound.
     */
    NoticeViewHolder holder;
    private int selectedPosition = -1;

    public NoticeAdapter(Context context, List notices) {
        this.context = context;
        this.notices = notices;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Casts the raw list element, so an element that is not an EmployeeEntity throws
     * ClassCastException here on every bind.
     */
    public EmployeeEntity getNotice(int position) {
        return (EmployeeEntity) notices.get(position);

    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new NoticeViewHolder(this);

            convertView = inflater.inflate(R.layout.notice_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.divider = convertView.findViewById(R.id.v_fill);

            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        // The date view receives the department name, and the title view receives the id card
        // value.
        holder.date.setText(getNotice(position).getDepartmentName());
        holder.title.setText(getNotice(position).getIdCard());
        // Both branches set the visibility because a recycled view may still carry the previous
        // row's divider state.
        if (notices.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // 值为 2 的条目用提醒色显示
        DebugLog.logDebug("====" + getNotice(position).getCount());
        // The else branch resets both colors, so a recycled row that was shown in the reminder
        // color goes back to the normal colors.
        if (getNotice(position).getCount() == 2) {
            holder.date.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
            holder.title.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
        } else {
            holder.date.setTextColor(context.getResources().getColor(R.color.blue_norml));
            holder.title.setTextColor(context.getResources().getColor(R.color.mainTextBlackColor));
        }

        // highlighted 中记录的位置用提醒色显示
        for (int i = 0; i < highlighted.size(); i++) {
            if (((Integer) highlighted.get(i)).intValue() == position) {
                holder.date.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
                holder.title.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
            }
        }
        return convertView;
    }

}
