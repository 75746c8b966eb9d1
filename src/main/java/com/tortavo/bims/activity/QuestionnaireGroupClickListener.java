/*
 * Group-click listener for the questionnaire result list that consumes every group tap.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.ExpandableListView;

class QuestionnaireGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final QuestionnaireQueryActivity activity;

    QuestionnaireGroupClickListener(QuestionnaireQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning true marks the click as handled, so a tap does not collapse or expand the
        // groups that QuestionnaireHandler expanded.
        return true;
    }

}
