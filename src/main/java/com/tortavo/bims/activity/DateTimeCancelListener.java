/*
 * Closes the shared date-time dialog without changing either time field; the dialog is reached
 * through the touch listener that created this listener.
 */
package com.tortavo.bims.activity;

import android.view.View;

/**
 * 取消更新时间
 * 
 */
class DateTimeCancelListener implements View.OnClickListener {
    final DateTimeTouchListener parent;

	DateTimeCancelListener(DateTimeTouchListener parent){
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog.dismiss();
	}
}
