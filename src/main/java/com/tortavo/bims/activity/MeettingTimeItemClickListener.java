/*
 * Handles a tap in the duration list. It marks that row selected in the adapter and copies the
 * matching string into chosenDuration. It then returns that string to the caller under "time" with
 * RESULT_OK and finishes.
 */
package com.tortavo.bims.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MeettingTimeItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseMeettingTimeActivity activity;

	MeettingTimeItemClickListener(ChooseMeettingTimeActivity meettingTimeActivity) {
		activity = meettingTimeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.durationAdapter.setSelectedPosition(position);
		// durationOptions must hold Strings at the same positions as the adapter's rows, or this
		// cast fails.
		activity.chosenDuration = (String) activity.durationOptions.get(position);
		activity.durationAdapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.putExtra("time", activity.chosenDuration);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
