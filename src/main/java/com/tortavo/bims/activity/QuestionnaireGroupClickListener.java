package com.tortavo.bims.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Consumes every group click by returning true, so taps never collapse groups;
 * QuestionnaireHandler expands all of them.
 */
class QuestionnaireGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final QuestionnaireQueryActivity activity;

    QuestionnaireGroupClickListener(QuestionnaireQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView arg0, View arg1,
                                int arg2, long arg3) {
        return true;
    }

}
