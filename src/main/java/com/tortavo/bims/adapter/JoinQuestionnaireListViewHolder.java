/*
 * Holds the row views that JoinQuestionnaireListAdapter assigns once after inflating and rewrites
 * on every bind.
 */
package com.tortavo.bims.adapter;

import android.widget.TextView;

/**
 * Caches the six text views of one questionnaire row and is stored as that row's tag.
 */
public class JoinQuestionnaireListViewHolder {
	final JoinQuestionnaireListAdapter adapter;
	// 标题
	public TextView nameText;
	// 申请人数
	public TextView countText;
	// 申请状态
	public TextView statusText;
	// 申请类型（实名或匿名）
	public TextView typeText;
	// 开始时间
	public TextView timeText;
	// 结束时间
	public TextView endTimeText;

	/**
	 * Only the adapter is set here; the views stay null until assigned.
	 */
	public JoinQuestionnaireListViewHolder(JoinQuestionnaireListAdapter adapter){
		this.adapter=adapter;
	}
}
