package com.tortavo.bims.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ListView item 子选项
 ****/
public class ItemViewHolder {
	/**
	 * All view fields start null and must be assigned after construction, before use.
	 */
	final JoinQuestionnaireAdapter adapter;
	// 标题
	public TextView titleText;
	// 申请人数
	public TextView countText;
	// 申请状态
	public TextView statusText;
	// 申请类型（实名或匿名）
	public TextView typeText;
	// 开始时间
	TextView timeText;
	// 结束时间
	TextView endTimeText;
	// 列表布局
	RelativeLayout layout;

	public ItemViewHolder(JoinQuestionnaireAdapter adapter){
		this.adapter=adapter;
	}
}
