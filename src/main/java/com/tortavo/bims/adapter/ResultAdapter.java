/*
 * Shows a list of ApplyEntity records as result rows. It reuses the questionnaire list item layout
 * and caches the name, count, time and divider views in a ResultViewHolder tag. Each bind writes
 * the title, a count line that puts the entity's type value between the yicanyu and ren string
 * resources, and the attachment value run through AppUtils.formatDateString as the time.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.support.AppUtils;

import java.util.ArrayList;

public class ResultAdapter extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Shared across rows and reassigned in each getView, so it only refers to the row currently
     * being bound.
     */
    ResultViewHolder holder;

    public ResultAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new ResultViewHolder(this);

            // Uses the same layout as the questionnaire list; this adapter does not look up that
            // layout's code view.
            convertView = this.inflater.inflate(R.layout.activity_questionnaire_list_item, null);
            this.holder.name = ((TextView) convertView.findViewById(R.id.questionnaireListItemName));
            this.holder.num = ((TextView) convertView.findViewById(R.id.questionnaireListItemNum));
            this.holder.time = ((TextView) convertView.findViewById(R.id.questionnaireListItemTime));
            this.holder.divider = convertView.findViewById(R.id.v_short);
            convertView.setTag(this.holder);
        } else {
            this.holder = ((ResultViewHolder) convertView.getTag());
        }
        // Every element must be an ApplyEntity, or this cast throws ClassCastException.
        ApplyEntity applyEntity = (ApplyEntity) this.items.get(position);
        this.holder.name.setText(applyEntity.getTitle());
        this.holder.num.setText(this.context.getString(R.string.yicanyu) + applyEntity.getType() + this.context.getString(R.string.ren));
        this.holder.time.setText(AppUtils.formatDateString(applyEntity.getAttachment()));
        // Hides the divider under the last row only, and shows it otherwise so a recycled row does
        // not keep a hidden divider.
        if (this.items.size() - 1 == position) {
            this.holder.divider.setVisibility(View.GONE);
        } else {
            this.holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
