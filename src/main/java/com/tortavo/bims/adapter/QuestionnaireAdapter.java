/*
 * Adapts a raw list into questionnaire rows. It inflates one layout per new row and caches the
 * row's four text views in a QuestionnaireViewHolder set as the view tag. Each bind writes one
 * fixed string to the code view whatever the position, and the other three views keep what the
 * layout gives them.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavo.bims.R;

import java.util.ArrayList;

public class QuestionnaireAdapter extends BaseAdapter
{
    public ArrayList questionnaires;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Shared across rows and reassigned in each getView, so it only refers to the row being bound.
     */
    QuestionnaireViewHolder holder;

    public QuestionnaireAdapter(Context context, ArrayList questionnaires)
    {
        this.context = context;
        this.questionnaires = questionnaires;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        return this.questionnaires.size();
    }

    public Object getItem(int position)
    {
        return this.questionnaires.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views are found once. Otherwise the holder stored in the tag is reused.
        if (convertView == null)
        {
            this.holder = new QuestionnaireViewHolder(this);

            convertView = this.inflater.inflate(R.layout.activity_questionnaire_list_item, null);
            this.holder.name = ((TextView)convertView.findViewById(R.id.questionnaireListItemName));
            this.holder.code = ((TextView)convertView.findViewById(R.id.questionnaireListItemCode));
            this.holder.num = ((TextView)convertView.findViewById(R.id.questionnaireListItemNum));
            this.holder.time = ((TextView)convertView.findViewById(R.id.questionnaireListItemTime));

            convertView.setTag(this.holder);
        }
        else
        {
            this.holder = ((QuestionnaireViewHolder)convertView.getTag());
        }

        this.holder.code.setText("\ufffd\uedaf\ufffd\ub8fa12345666");
        return convertView;
    }
}
