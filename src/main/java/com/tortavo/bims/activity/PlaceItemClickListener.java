/*
 * Marks the tapped place row selected and finishes with RESULT_OK. It returns the row position as
 * a decimal string under "selectedId", for example "3" for the fourth row, rather than an id from
 * the data.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
	final ChoosePalceActivity activity;

	PlaceItemClickListener(ChoosePalceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.placeAdapter.setSelected(position);
		activity.placeAdapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.putExtra("selectedId", position + "");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
