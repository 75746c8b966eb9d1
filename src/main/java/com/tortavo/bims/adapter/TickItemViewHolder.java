/*
 * Caches the item text and tick views looked up once from a row layout, keeping the
 * CheckItemAdapter passed in.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class TickItemViewHolder {
	public TextView itemText;
	public TextView tickView;
	final CheckItemAdapter owner;

	public TickItemViewHolder(CheckItemAdapter checkItemAdapter, View view) {
		owner = checkItemAdapter;

		itemText = (TextView) view.findViewById(R.id.tv_item);
		tickView = (TextView) view.findViewById(R.id.tick);
	}
}
