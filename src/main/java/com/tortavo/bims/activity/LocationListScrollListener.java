/*
 * Scroll listener for QueryLocationAndDineListActivity's list that sets backToTopLayout's
 * visibility on every onScroll call.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top bar only when the list is scrolled past its first row.
 */
class LocationListScrollListener implements AbsListView.OnScrollListener {
    /**
     * Held only to reach backToTopLayout.
     */
    final QueryLocationAndDineListActivity activity;

    LocationListScrollListener(QueryLocationAndDineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Row 0 at the top means the list is already at the start, so the bar is hidden.
        if (firstVisibleItem == 0) {
            activity.backToTopLayout.setVisibility(View.GONE);
        } else {
            activity.backToTopLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
