/*
 * Child-click listener that always returns false. This tells ExpandableListView the click was not
 * consumed, so the list's own default child-click handling still runs.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.ExpandableListView;

class JoinQuestionnaireChildClickListener implements ExpandableListView.OnChildClickListener {
	final JoinQuestionnaireActivity activity;

	JoinQuestionnaireChildClickListener(
			JoinQuestionnaireActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return false;
	}

}
