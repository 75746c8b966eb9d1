/*
 * Shows the back-to-top layout once the list has scrolled past its first item, and hides it while
 * item 0 is the first visible row. Changes in scroll state are ignored.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AbsListView;

class JoinQuestionnaireScrollListener implements AbsListView.OnScrollListener {
	final JoinQuestionnaireActivity activity;

	JoinQuestionnaireScrollListener(
			JoinQuestionnaireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			activity.backToTopLayout.setVisibility(View.GONE);
		} else {
			activity.backToTopLayout.setVisibility(View.VISIBLE);
		}
	}

}
