/*
 * Binds a list of HashMap records into verification rows. It reads the objectId, createrName and
 * objectTypeStr keys into three text views and hides the divider under the last row. The views are
 * cached in a SystemVerifyViewHolder stored as each row's tag.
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
import java.util.HashMap;
import java.util.List;

public class SystemVerifyAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with its argument, so a null argument makes
	 * getCount throw NullPointerException.
	 */
	public List items = new ArrayList();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Shared across rows and reassigned in each getView, so it only refers to the row being bound.
	 */
	SystemVerifyViewHolder holder;
	public SystemVerifyAdapter(Context context, List items) {
		this.context=context;
		this.items=items;
		this.inflater = LayoutInflater.from(context);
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
		if(convertView==null){
			holder=new SystemVerifyViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_system_verify_item, null);
			holder.systemId=(TextView)convertView.findViewById(R.id.systemVerifySystemId);
			holder.creator=(TextView)convertView.findViewById(R.id.systemVerifyCreatorOrSender);
			holder.verifyType=(TextView)convertView.findViewById(R.id.systemVerifyVerifyType);
			holder.divider=convertView.findViewById(R.id.v_short_line);
			convertView.setTag(holder);
		}else{
			holder=(SystemVerifyViewHolder)convertView.getTag();
		}
		// Every element must be a HashMap with all three keys present. A missing key makes get
		// return null, and toString then throws NullPointerException.
		holder.systemId.setText(((HashMap)items.get(position)).get("objectId").toString());
		holder.creator.setText(((HashMap)items.get(position)).get("createrName").toString());
		holder.verifyType.setText(((HashMap)items.get(position)).get("objectTypeStr").toString());
		// Both branches set the visibility, so a recycled row does not keep the last row's hidden
		// divider.
		if (items.size() - 1 == position) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
