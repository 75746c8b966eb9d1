/*
 * Flips ReserveActivity's notify state on each tap and swaps the switch image background between
 * the btn_on and btn_off drawables to match.
 */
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
		// notifyOn and notifyFlag always change together: off means false and 0, on means true
		// and 1.
		if (owner.notifyOn) {
			// setBackground(Drawable) exists only from API 16, which the TargetApi annotation
			// marks.
			owner.switchImage.setBackground(owner.getResources().getDrawable(R.drawable.btn_off));
			owner.notifyOn = false;
			owner.notifyFlag = 0;
		} else {
			owner.switchImage.setBackground(owner.getResources().getDrawable(R.drawable.btn_on));
			owner.notifyFlag = 1;
			owner.notifyOn = true;
		}
	}
}
