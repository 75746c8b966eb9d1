/*
 * Holds a type row's label and check mark, which VerifyTypeAdapter assigns right after
 * construction.
 */
package com.tortavo.bims.adapter;

import android.widget.TextView;

public class VerifyTypeViewHolder {
	public TextView label;
	TextView checkMark;
	final VerifyTypeAdapter adapter;
	public VerifyTypeViewHolder(VerifyTypeAdapter adapter) {
		this.adapter=adapter;
	}
	
}
