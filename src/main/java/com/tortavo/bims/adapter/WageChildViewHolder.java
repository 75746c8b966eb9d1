/*
 * Holds one salary detail row's title and value views, assigned by WageQueryAdapter.
 */
package com.tortavo.bims.adapter;

import android.widget.TextView;

class WageChildViewHolder {
	public TextView nameView;
	public TextView detailView;
	final WageQueryAdapter owner;

	WageChildViewHolder(WageQueryAdapter wageQueryAdapter) {
		owner = wageQueryAdapter;
	}
}
