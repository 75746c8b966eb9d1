/*
 * Holds the four text views of one questionnaire row; QuestionnaireAdapter finds and assigns them
 * right after constructing it.
 */
package com.tortavo.bims.adapter;

import android.widget.TextView;

public class QuestionnaireViewHolder
{
    public TextView name;
    public TextView code;
    public TextView num;
    public TextView time;
    final QuestionnaireAdapter adapter;

    public QuestionnaireViewHolder(QuestionnaireAdapter adapter)
    {
        this.adapter = adapter;
    }
}
