/*
 * Binds a list of InfoEntity records to row_location_dine rows, keeping each row's
 * LocationViewHolder in the view tag. The date text comes from getName, the number from getCode,
 * the meal and class texts from getRemark and getAddress, and the floor and column from getPhone
 * and getEmail. Each row's choose area gets a LocationClickListener carrying the record, its total
 * and the row position as text.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.InfoEntity;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.List;

/**用餐地点*/
public class LocationAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list; every element must be an InfoEntity, or the casts in getLocation and getView fail.
	 */
	private List items;

	public LocationAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public InfoEntity getLocation(int i){
		return (InfoEntity) items.get(i);
	} 
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getLocation(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		//baseinfo的动态公共部分的赋值
		final InfoEntity allocation = (InfoEntity) items.get(position);
		LocationViewHolder holder;
 		if (view == null) {
			holder = new LocationViewHolder(this);
			view= inflater.inflate(R.layout.row_location_dine, null);
			holder.dateText = (TextView) view.findViewById(R.id.tv_date);
			holder.numberText = (TextView) view.findViewById(R.id.tv_location_number);
			holder.eatText = (TextView) view.findViewById(R.id.tv_eat);
			holder.classText = (TextView) view.findViewById(R.id.tv_class);
			holder.floorText = (TextView) view.findViewById(R.id.tv_location_floor);
			holder.columnText = (TextView) view.findViewById(R.id.tv_location_colum);
			holder.triangleText = (TextView) view.findViewById(R.id.tv_sanjiao);
			holder.choseLayout= (RelativeLayout) view.findViewById(R.id.rl_chose);
			view.setTag(holder);
		} else {
			holder = (LocationViewHolder) view.getTag();
		}
		holder.triangleText.setTypeface(DateUtils.loadIconTypeface(context));
		// The record's total is what LocationClickListener later sends on as allocateId.
		final int allocateId = allocation.getTotal();
		 final String positionText = position + "";
		 DebugLog.logDebug("allocateId====" + allocateId);

		holder.choseLayout.setOnClickListener(new LocationClickListener(this,allocation,allocateId,positionText));
		String recDate = getLocation(position).getName();

		DebugLog.logInfo(recDate);
		// getName must be at least eight characters, read as four, two and two; for example
		// ABCDEFGH becomes 【ABCD-EF-GH】, and shorter text throws StringIndexOutOfBoundsException.
		String dateStr =( "【"+recDate.substring(0, 4) + "-"
				+ recDate.substring(4, 6) + "-" + recDate.substring(6, 8) + "】" );
		holder.dateText.setText(dateStr);
		DebugLog.logInfo(dateStr);
		holder.numberText.setText(getLocation(position).getCode());
		
		
		//进行判断编号，分配工位的信息处理
			if ("".equals(holder.numberText.getText().toString())) {
				holder.numberText.setText("暂无信息");
			}
			holder.eatText.setText(getLocation(position).getRemark());
				if ("".equals(holder.eatText.getText().toString())) {
					holder.eatText.setText("暂无信息");
				}
			holder.classText.setText(getLocation(position).getAddress());
				// Floor and column are blank when empty; otherwise the floor gets an opening
				// bracket and a floor suffix and the column a column suffix with a closing
				// bracket, so together they read as one bracketed phrase.
				if ("".equals(getLocation(position).getPhone())) {
						holder.floorText.setText("");
					}else{	holder.floorText.setText( "（" +getLocation(position).getPhone()+"楼；");
						DebugLog.logDebug(getLocation(position).getPhone()+"");
				}
					if ("".equals(getLocation(position).getEmail())) {
								holder.columnText.setText("");
							}else{	holder.columnText.setText(getLocation(position).getEmail()+"列）");
								
						}
		
		return view;
	}
	
}
