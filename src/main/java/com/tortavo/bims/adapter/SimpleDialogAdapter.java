/*
 * Lists plain strings in a dialog, drawing the row at selectedPosition in a blue colour and every
 * other row in the default text colour. Rows are recycled through a holder kept in each view's
 * tag.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SimpleDialogAdapter extends BaseAdapter {
	
	private List items = new ArrayList();
	private Context context;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition =  -1; 
	
	public SimpleDialogAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Only stores the index; visible rows are recoloured when they are next bound.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.dialog_item, null);
			holder = new SimpleItemViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (SimpleItemViewHolder) convertView.getTag();
		}
		// Items must be CharSequence values such as String; anything else fails the cast.
		holder.textView.setText((CharSequence) items.get(position));
		
		if (selectedPosition==position) { 
			holder.textView.setTextColor(context.getResources().getColor(R.color.blue_norml));  
			DebugLog.logInfo("=====tv_item========");
		}
		else{
			holder.textView.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
		}
		return convertView;
	}
}
