/*
 * Holds the views of one questionnaire option row so the adapter can reuse them. InputTextWatcher
 * reads contentEdit and its tag, and RemarkTextWatcher reads remarkEdit and uses the remarkLayout
 * tag as the detail item index.
 */
package com.tortavo.bims.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OptionViewHolder {
	final JoinQuestionnaireAdapter adapter;
	//选项编号
	public TextView numberText;
	public RelativeLayout inputLayout;
	//填空题输入的文本
	public EditText contentEdit;
	public RelativeLayout remarkLayout;
	public TextView optionText;
	public LinearLayout checkLayout;
	//留言内容
	public EditText remarkEdit;
	//单选或多选框
	public CheckBox checkBox;

	OptionViewHolder(JoinQuestionnaireAdapter adapter){
		this.adapter=adapter;
	}
}
