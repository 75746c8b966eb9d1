/*
 * Keeps the name text view of one place row, looked up once in the constructor from the inflated
 * row.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class PlaceViewHolder {
	 public TextView name;
	 final PlaceAdapter adapter;
	public PlaceViewHolder(PlaceAdapter adapter,View view) {
		this.adapter=adapter;
		this.name=(TextView)view.findViewById(R.id.tv_item);
	}

}
