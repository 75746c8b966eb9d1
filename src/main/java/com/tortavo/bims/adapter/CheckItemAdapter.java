/*
 * Adapter that shows each ZTreeNodeEntity as one add_person_item row, reusing rows through a
 * TickItemViewHolder kept as the view tag.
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

/**
 * List of the selected attendees (ZTreeNodeEntity). Every row is a selected person, so each shows
 * its name with the tick glyph.
 */
public class CheckItemAdapter extends BaseAdapter {
	public List items = new ArrayList();
	private Context context;

	public CheckItemAdapter(Context context, List items) {
		super();
		this.context = context;
		// The caller's list replaces the initial empty one, so a null argument makes getCount
		// throw.
		this.items = items;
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
		// Position serves as id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZTreeNodeEntity person = (ZTreeNodeEntity) items.get(position);
		TickItemViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so layout params declared on the row's root are ignored.
			convertView = LayoutInflater.from(context).inflate(R.layout.add_person_item, null);
			holder = new TickItemViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (TickItemViewHolder) convertView.getTag();
		}
		holder.itemText.setText(person.getName());
		// Typeface, tick and colour are set on every bind, recycled or not.
		holder.tickView.setTypeface(DateUtils.loadIconTypeface(context));
		holder.tickView.setText(context.getResources().getString(R.string.tick2));
		holder.tickView.setTextColor(context.getResources().getColor(R.color.blue_norml));
		return convertView;
	}
}
