/*
 * Returns true for every group click. This marks the click as handled, so ExpandableListView skips
 * its default expand or collapse of that group.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.ExpandableListView;

class JoinQuestionnaireGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final JoinQuestionnaireActivity activity;

	JoinQuestionnaireGroupClickListener(
			JoinQuestionnaireActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

}
