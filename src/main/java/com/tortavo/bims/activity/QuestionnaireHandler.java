/*
 * Shows the questionnaire result that QuestionnaireLoadThread stored on the activity. On 1 it
 * builds a ResultChartAdapter from groupList, items and title and expands every group. On 100 it
 * toasts the failure label.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.adapter.ResultChartAdapter;
import com.tortavo.bims.support.AppUtils;

public class QuestionnaireHandler extends Handler {

    final QuestionnaireQueryActivity activity;

    public QuestionnaireHandler(QuestionnaireQueryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null check is needed because the dialog may not have been shown before this message
        // arrives.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                activity.resultAdapter = new ResultChartAdapter(activity, activity.groupList, activity.items, activity.title);
                activity.resultListView.setAdapter(activity.resultAdapter);
                // At this point every group is collapsed, so the flat row count equals the group
                // count. It is read once before the loop, so expanding groups does not change the
                // loop bound.
                int count = activity.resultListView.getCount();
                for (int i = 0; i < count; i++) {
                    activity.resultListView.expandGroup(i);
                }
                break;
            case 100:
                AppUtils.showShortToast(activity, activity.resultEntity.getResult().getLabel());
                break;
        }
    }
}
