/*
 * Shows the back-to-top control on the questionnaire screen whenever the list is scrolled away
 * from its first row.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AbsListView;

import com.tortavo.bims.support.DebugLog;

class QuestionnaireScrollListener implements android.widget.AbsListView.OnScrollListener {

    final QuestionnaireQueryActivity activity;

    QuestionnaireScrollListener(QuestionnaireQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        DebugLog.logInfo(firstVisibleItem + "<============");
        // The check uses the first visible position only, so the control hides as soon as row 0 is
        // partly on screen again.
        if (firstVisibleItem == 0) {
            activity.backToTopLayout.setVisibility(View.GONE);
        } else {
            activity.backToTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: visibility depends only on position, not on scroll state.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
