/*
 * Holds the id, creator, type and divider views of one verification row; SystemVerifyAdapter
 * assigns them after construction.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

public class SystemVerifyViewHolder {
	public TextView systemId;
	public TextView creator;
	public TextView verifyType;
	public View divider;
	final SystemVerifyAdapter adapter;
	public SystemVerifyViewHolder(SystemVerifyAdapter adapter) {
		this.adapter=adapter;
	}
	
}
