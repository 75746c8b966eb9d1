package com.tortavo.bims.activity;

import android.annotation.TargetApi;
import android.view.View;

import com.tortavo.bims.R;

class ReserveToggleClickListener implements View.OnClickListener {
	final ReserveActivity owner;
	ReserveToggleClickListener(ReserveActivity activity) { owner = activity; }
	@Override
	@TargetApi(16)
	public void onClick(View v) {
		// pending and selectedCount always change together: off means false and 0, on means true
		// and 1.
		if (owner.pending) {
			owner.switchImage.setBackground(owner.getResources().getDrawable(R.drawable.btn_off));
			owner.pending = false;
			owner.selectedCount = 0;
		} else {
			owner.switchImage.setBackground(owner.getResources().getDrawable(R.drawable.btn_on));
			owner.selectedCount = 1;
			owner.pending = true;
		}
	}
}
