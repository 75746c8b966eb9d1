/*
 * Package-private holder of one location row's views together with its owning adapter.
 */
package com.tortavo.bims.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one row_location_dine row, filled in by LocationAdapter.getView.
 */
class LocationViewHolder {
	TextView dateText;
	TextView numberText;
	TextView eatText;
	TextView classText;
	TextView floorText;
	TextView columnText;
	TextView triangleText;
	RelativeLayout choseLayout;
	final LocationAdapter owner;

	/**
	 * Only owner is set here; the view fields stay null until they are assigned.
	 */
	LocationViewHolder(LocationAdapter locationAdapter) {
		this.owner = locationAdapter;
	}
}
