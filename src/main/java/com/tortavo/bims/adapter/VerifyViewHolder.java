/*
 * Finds the name and check-mark views of one row and sets the check mark's icon typeface once
 * through the owning adapter's context, so rebinding only changes text and visibility.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DateUtils;

public class VerifyViewHolder {
	public TextView personName;
	public TextView checkMark;
	final VerifyAdapter owner;
	
	public VerifyViewHolder(VerifyAdapter verifyAdapter, View view) {
		owner=verifyAdapter;
		personName=(TextView) view.findViewById(R.id.tv_person);
		checkMark=(TextView) view.findViewById(R.id.check);
		checkMark.setTypeface(DateUtils.loadIconTypeface(owner.context));  
	}
}
