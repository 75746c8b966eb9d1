/*
 * Flips the enabled flag of the tapped CommonEntity, then redraws the list. When isMeeting is set,
 * the list acts as single choice: tapping an enabled item leaves it on, and turning one item on
 * turns all the others off. Otherwise each tap flips only the tapped item.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.entity.CommonEntity;

class CommonDialogItemClickListener implements AdapterView.OnItemClickListener {
	final CommonDialogActivity activity;

	CommonDialogItemClickListener(CommonDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (((CommonEntity) activity.items.get(position)).isEnabled()) {
			if (!activity.isMeeting) {
				((CommonEntity) activity.items.get(position)).setEnabled(false);
			}
		} else {
			((CommonEntity) activity.items.get(position)).setEnabled(true);
			if (activity.isMeeting) {
				for (int i = 0; i < activity.items.size(); i++) {
					if (position != i) {
						((CommonEntity) activity.items.get(i)).setEnabled(false);
					}
				}
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
}
