/*
 * Lists ZTreeNodeEntity nodes by name, adding the icon path in parentheses when showDetail is set.
 * In selectable mode a node whose isExpanded is true gets a blue tick and others a blank;
 * otherwise every row shows the right glyph in the default colour. Rows are recycled through
 * holders kept in view tags.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeAdapter extends BaseAdapter {
	public List items = new ArrayList();

	private Context context;
	private boolean selectable;
	/**
	 * Off unless the four-argument constructor sets it.
	 */
	private boolean showDetail = false;

	public TreeNodeAdapter(Context context, List items, boolean selectable) {
		super();
		this.context = context;
		this.items = items;
		this.selectable = selectable;
	}
	
	public TreeNodeAdapter(Context context, List items, boolean selectable,boolean showDetail) {
		super();
		this.context = context;
		this.items = items;
		this.selectable = selectable;
		this.showDetail = showDetail;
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
		ZTreeNodeEntity node = (ZTreeNodeEntity) items.get(position);
		TreeNodeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.add_person_item, null);
			holder = new TreeNodeViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (TreeNodeViewHolder) convertView.getTag();			
		}
		// Set on every bind so a recycled row never keeps an earlier colour.
		holder.textView.setTextColor(context.getResources().getColor(R.color.secondBlackColor));
		
		holder.tickView.setTypeface(DateUtils.loadIconTypeface(context));
		if (selectable) {
			if (node.isExpanded()) {
				holder.tickView.setText(context.getResources().getString(R.string.tick2));
				holder.tickView.setTextColor(context.getResources().getColor(R.color.blue_norml));
			} else {
				// Clears any tick a recycled row still shows; the colour is left alone because
				// nothing is drawn.
				holder.tickView.setText("");
			}
		} else {
			holder.tickView.setText(context.getResources().getString(R.string.right));
			holder.tickView.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
		}
		
		if(showDetail){
			// Example: a node named A with icon path P reads "A  (P)", with two spaces before the
			// bracket.
			holder.textView.setText(node.getName()+"  (" + node.getIconPath() + ")");
		}
		else{
			holder.textView.setText(node.getName());
		}
		
		return convertView;
	}
}
