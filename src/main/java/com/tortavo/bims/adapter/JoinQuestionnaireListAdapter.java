/*
 * Adapter for a questionnaire list that binds each ApplyEntity to one row: title, participant
 * count, start and end dates, a real-name or anonymous badge and a status of not started or
 * started. New rows are inflated and their views cached in a JoinQuestionnaireListViewHolder set
 * as the tag; recycled rows take that holder back. Every property, including colours, backgrounds
 * and visibility, is set again on each bind so a recycled row never keeps another entry's look.
 * Status depends on the clock at bind time, so a row can change from not started to started when
 * the list redraws.
 */
package com.tortavo.bims.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.support.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Items must hold ApplyEntity objects, because getView casts each one.
 */
@SuppressLint("ResourceAsColor")
public class JoinQuestionnaireListAdapter extends BaseAdapter {

	/**
	 * The holder is shared across calls, so it is only valid during a single getView call.
	 */
	JoinQuestionnaireListViewHolder holder;
	/**
	 * Built once in the constructor from the given context and used for every new row.
	 */
	public LayoutInflater inflater;
	  public ArrayList items;
	
	public Context context;
	
	public JoinQuestionnaireListAdapter(Context context,ArrayList items) {
		this.context=context;
		this.items=items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		// New rows inflate and cache their views in a holder stored as the tag. Recycled rows read
		// that tag back.
		if (view == null) {
			// The shared holder field is replaced here; only the tag links a holder to its view.
			holder = new JoinQuestionnaireListViewHolder(this);
			// Inflated without a parent, so layout params on the row's root are ignored.
			view = inflater.inflate(R.layout.activity_joinquestionnaire_list_item, null);
			// 标题
			holder.nameText = ((TextView) view.findViewById(R.id.joinQuestionnaireListItemName));
			// 申请状态
			holder.statusText = ((TextView) view.findViewById(R.id.joinQuestionnaireListItemStatus1));
			// 实名或匿名
			holder.typeText = ((TextView) view.findViewById(R.id.joinQuestionnaireJiMingTextView));
			// 人数
			holder.countText = ((TextView) view.findViewById(R.id.joinQuestionnaireNum));
			// 开始时间
			holder.timeText = ((TextView) view.findViewById(R.id.joinQuestionnaireTime));
			// 结束时间
			holder.endTimeText = ((TextView) view.findViewById(R.id.joinQuestionnaireEndTime));
			view.setTag(holder);
		} else {
			//声明一个全局的holder对象，取决于view的tag对象即可不用重新（new）
			holder = (JoinQuestionnaireListViewHolder) view.getTag();
		}
		final ApplyEntity info = (ApplyEntity) items.get(position);
		// 问卷调查列表每条数据的问题姓名
		holder.nameText.setText(info.getTitle());
		// 问卷调查列表每条数据的已参与人数
		holder.countText.setText(context.getString(R.string.yicanyu) + info.getType()+ context.getString(R.string.ren));
		// Attachment holds the start and note holds the end. Together the two texts read as
		// "[start 至 end]".
		holder.timeText.setText("[" + AppUtils.formatDateString(info.getAttachment()) + " 至");
		holder.endTimeText.setText(AppUtils.formatDateString(info.getNote()) + "]");
		//根据申请是实名还是匿名显示不同的文本
		if(info.getLevel()==1){
			// Level 1 shows the real-name label and style. Any other level shows the anonymous
			// one.
			holder.typeText.setText(context.getResources().getString(R.string.shiming));
			holder.typeText.setBackgroundResource(R.drawable.captcha_style);
			holder.typeText.setTextColor(context.getResources().getColor(R.color.blue_norml));
		}else {
			holder.typeText.setText(context.getResources().getString(R.string.niming));
			holder.typeText.setBackgroundResource(R.drawable.captcha_black_style);
			holder.typeText.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
		}
		//设置是否实名显示
		if(info.getCount()==0){
			// The real-name or anonymous label is shown only when count is 0.
			holder.typeText.setVisibility(View.VISIBLE);
		}else{
			// GONE, not INVISIBLE, so the hidden badge takes no space in the row.
			holder.typeText.setVisibility(View.GONE);
		}
		//是否已开始
		String recTime = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
		// A string comparison matches time order only because both values are fixed-width
		// yyyyMMddHHmm digits. A null reason makes compareTo throw.
		if(recTime.compareTo(info.getReason())<0){
			//两个日期变量都为字符串类型
			//小于0时，说明当前时间早于开始时间即未开始
			holder.statusText.setText(context.getString(R.string.starting));
			// Only a current time strictly before reason shows not started; equal values fall into
			// the else branch and show started.
			holder.statusText.setTextColor(context.getResources().getColor(R.color.reminderTextColor));
			holder.statusText.setBackgroundResource(R.drawable.small_radius_greystyle);
		}else{
			// Colour, text and background are all set in each branch because a recycled row may
			// carry the other state.
			holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
			holder.statusText.setText(context.getString(R.string.started));
			holder.statusText.setBackgroundResource(R.drawable.small_radius_redstyle);
		}
		return view;
	}

}
