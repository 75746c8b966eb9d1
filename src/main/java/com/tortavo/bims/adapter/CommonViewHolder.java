/*
 * Caches the name and tick views of one inflated dialog row, so the adapter can rebind a recycled
 * row without searching its views again.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class CommonViewHolder {
	public TextView nameView;
	public TextView tickView;
	final CommonDialogAdapter owner;

	public CommonViewHolder(CommonDialogAdapter commonDialogAdapter,View view) {
		owner = commonDialogAdapter;
		nameView = (TextView) view.findViewById(R.id.tv_item);
		tickView = (TextView) view.findViewById(R.id.tick);
	}
}
