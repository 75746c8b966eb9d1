/*
 * Lists verification types from HashMap records by their objectTypeStr text and shows a check mark
 * only at the selected position. Row views live in a VerifyTypeViewHolder tag, and the check
 * mark's icon typeface is applied once, when a row is inflated.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VerifyTypeAdapter extends BaseAdapter {
	private List types=new ArrayList();
	private Context context;
	private LayoutInflater inflater;
	VerifyTypeViewHolder holder;
	/**
	 * Starts at 0, so the first type is checked before any setSelected call.
	 */
	private int selected=0;

	public VerifyTypeAdapter(Context context, List types) {
		this.context=context;
		this.types=types;
		this.inflater=LayoutInflater.from(context);
	}
	/**
	 * Stores the index only; the check mark moves when the list next redraws.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}
	public HashMap getType(int position){
		return (HashMap)types.get(position);
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return getType(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			holder=new VerifyTypeViewHolder(this);
			convertView = inflater.inflate(R.layout.system_verify_type_item, null);
			holder.label=(TextView)convertView.findViewById(R.id.tv_type);
			holder.checkMark=(TextView)convertView.findViewById(R.id.check);
			// Runs only for newly inflated rows; a recycled row keeps the typeface it got here.
			holder.checkMark.setTypeface(DateUtils.loadIconTypeface(context));
			convertView.setTag(holder);
		}else{
			holder=(VerifyTypeViewHolder)convertView.getTag();
		}
		holder.label.setText(((HashMap)types.get(position)).get("objectTypeStr").toString());
		// Both branches set the visibility, so a recycled row loses a stale check mark.
		if(position==selected)
		{	holder.checkMark.setVisibility(View.VISIBLE);
		}else{
			holder.checkMark.setVisibility(View.GONE);
		}
		return convertView;
	}

}
