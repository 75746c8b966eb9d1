/*
 * Holds the name and tick views of one tree-node row, found once at inflation so TreeNodeAdapter
 * can rebind recycled rows.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class TreeNodeViewHolder {
	public TextView textView;
	public TextView tickView;
	final TreeNodeAdapter owner;

	public TreeNodeViewHolder(TreeNodeAdapter treeNodeAdapter, View view) {
		owner = treeNodeAdapter;
		textView = (TextView) view.findViewById(R.id.tv_item);
		tickView = (TextView) view.findViewById(R.id.tick);
	}
}
