/*
 * Updates the questionnaire list screen when its load finishes: on 1 it swaps allQuestionnaires
 * into the adapter and toggles between the data and no-data layouts. On 100 it toasts the failure
 * label from questionnaireEntity.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

public class QuestionnaireListHandler extends Handler {

    final QuestionnaireQueryListActivity activity;

    public QuestionnaireListHandler(QuestionnaireQueryListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        switch (msg.what) {
            case 1:
                // The items must be replaced before getCount is read, otherwise the empty check
                // would see the old list.
                activity.questionnaireAdapter.items = activity.allQuestionnaires;
                if (activity.questionnaireAdapter.getCount() <= 0) {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.dataLayout.setVisibility(View.GONE);
                } else {
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.dataLayout.setVisibility(View.VISIBLE);
                }
                // The adapter is notified after the layouts switch, so the list redraws with the
                // new items.
                activity.questionnaireAdapter.notifyDataSetChanged();
                break;
            case 100:
                Toast.makeText(activity, activity.questionnaireEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
