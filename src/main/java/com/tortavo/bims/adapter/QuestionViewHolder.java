/*
 * Holds the views of one question title row of JoinQuestionnaireAdapter.
 */
package com.tortavo.bims.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 问题标题行的控件
 ****/
public class QuestionViewHolder {
	/**
	 * All view fields start null and must be assigned after construction, before use.
	 */
	final JoinQuestionnaireAdapter adapter;
	// 日期
	public TextView dateText;
	// 问题名称
	public TextView nameText;
	// 参与人数
	public TextView numText;
	// 开始状态
	public TextView stateText;
	// 提示信息
	TextView hintText;
	// 前言内容
	TextView explainText;
	// 前言布局
	RelativeLayout explainLayout;

	/**
	 * hintText, explainText and explainLayout are package-private, so only code in this package
	 * can set or read them.
	 */
	public QuestionViewHolder(JoinQuestionnaireAdapter adapter){
		this.adapter=adapter;
	}
}
