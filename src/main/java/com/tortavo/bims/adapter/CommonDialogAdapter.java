/*
 * Binds CommonEntity items to dialog rows showing each name and, for enabled entries, a tick glyph
 * drawn in an icon typeface. Rows are recycled: a layout and holder are created only when no old
 * row is passed in, and each view keeps its holder in its tag.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.CommonEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogAdapter extends BaseAdapter {
	public List items = new ArrayList();
	private Context context;
	public CommonDialogAdapter(Context context, List items) {
		super();
		this.context = context;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonEntity entity = (CommonEntity) items.get(position);
		CommonViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.dialog_common_item, null);
			holder = new CommonViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (CommonViewHolder) convertView.getTag();
		}
		holder.nameView.setText(entity.getName());	
		// The typeface is set on every bind, so recycled rows also get the icon font.
		holder.tickView.setTypeface(DateUtils.loadIconTypeface(context));
		if(entity.isEnabled()){
			holder.tickView.setText(context.getResources().getString(R.string.tick2));
		}
		else{
			// Clearing is needed because a recycled row may still show the tick of an earlier
			// item.
			holder.tickView.setText("");
		}		
		return convertView;
	}
}
