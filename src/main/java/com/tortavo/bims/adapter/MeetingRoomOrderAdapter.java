/*
 * Shows meeting room bookings, one MeetingRoomInfo per row, with the OrderViewHolder kept in the
 * view tag. The date line joins getPhone as a date with getManager and getNotes as start and end
 * times through DateUtils. getName and getBuilding fill the room and floor texts, and the
 * getRemark string picks the state colour and icon.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**我的会议室预定适配器***/
public class MeetingRoomOrderAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, so the adapter reads that same list
	 * object.
	 */
	public List items = new ArrayList();
	private Context context;
	/**
	 * Holds only the remark of the row bound last; each getView call rewrites it.
	 */
	private String status;

	public MeetingRoomOrderAdapter(Context context,List items) {
		this.context=context; 
		this.items=items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final MeetingRoomInfo item = (MeetingRoomInfo) items.get(position);
		OrderViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.myorder_neetting_item, null); 
			holder = new OrderViewHolder(this, view);
			view.setTag(holder);
		}else{
			holder = (OrderViewHolder) view.getTag();
		}
		holder.detail.setTypeface(DateUtils.loadIconTypeface(context));
		holder.item.setText(item.getBuilding());// 所处楼层
		// Reset to the cancel icon on each bind, because a reused view may still carry the yes or
		// exclamation icon from an earlier row.
		holder.errorIcon.setBackgroundResource(R.drawable.icon_cancel);// 错误图标
		holder.orderDate.setText(DateUtils.formatDate(item.getPhone()) + "  " + DateUtils.formatTime(item.getManager()) + "~" + DateUtils.formatTime(item.getNotes())); // 预定日期
		holder.state.setText(item.getRemark()); // 各种状态
		holder.floorNo.setText(item.getName()); // 会议室名称
		status = item.getRemark();
		//根据状态进行设定
		if (status.equals("已结束")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
			holder.errorIcon.setVisibility(View.GONE);
		}
		// Cancelled shows the cancel icon set above and makes it visible.
		if (status.equals("已取消")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.orange));
			holder.errorIcon.setVisibility(View.VISIBLE);
		}
		if (status.equals("已预约")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.havereverse));
			holder.errorIcon.setBackgroundResource(R.drawable.icon_yes);
			holder.errorIcon.setVisibility(View.VISIBLE);
		}
		if (status.equals("审核中")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.ch1TextColor));
			holder.errorIcon.setBackgroundResource(R.drawable.icon_tanhao);
			holder.errorIcon.setVisibility(View.VISIBLE);
		}
		if (status.equals("已过期")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
			holder.errorIcon.setVisibility(View.GONE);
		}
		if (status.equals("会议中")) {
			holder.state.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
			holder.errorIcon.setVisibility(View.GONE);
		}

		return view;
	}
}
