/*
 * Fetches the questionnaire result for the current department on a worker thread and unpacks it
 * into QuestionnaireQueryActivity fields. On success it stores the groups, the chart mode (from
 * getStatus), the title (from getCode) and one child list per group, then posts 1. On failure it
 * posts 100. QuestionnaireHandler reads these fields on the UI thread.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;

public class QuestionnaireLoadThread extends Thread {
    final QuestionnaireQueryActivity activity;

    public QuestionnaireLoadThread(QuestionnaireQueryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        QuestionnaireService dataHelper = new QuestionnaireServiceImpl();
        activity.resultEntity = dataHelper.findQuestionnaireById(ApplicationVariable.getInstance().getDepartmentId(), false);
        if (activity.resultEntity.getResult().isChecked()) {
            activity.groupList = activity.resultEntity.getGroups();
            activity.chartMode = activity.resultEntity.getStatus();
            activity.title = activity.resultEntity.getCode();
            // items receives one entry per group in groupList order, so index i of items holds the
            // child list of group i. Every group element must be a ReportEntity, or the cast
            // throws.
            for (int index = 0; index < activity.groupList.size(); index++) {
                activity.items.add(((ReportEntity) activity.groupList.get(index)).getItems());
            }
            msg.what = 1;
        } else {
            msg.what = 100;
        }
        activity.handler.sendMessage(msg);
    }
}
