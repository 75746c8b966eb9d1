/*
 * Holds a salary group row's label, icon, amount and arrow views; WageQueryAdapter assigns each
 * after inflating the row.
 */
package com.tortavo.bims.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class WageGroupViewHolder {
	public TextView groupText;
	public  TextView salaryIcon;
	public TextView salary;
	public ImageView arrowImage;
	final WageQueryAdapter owner;

	WageGroupViewHolder(WageQueryAdapter wageQueryAdapter) { 
		owner = wageQueryAdapter;
	}
}
