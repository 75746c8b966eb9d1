/*
 * Opens the questionnaire query screen for a tapped row, passing the row's data through the
 * ApplicationVariable singleton instead of the Intent.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.support.AppUtils;

/**
 * Copies the tapped entry into ApplicationVariable. sequence goes to department id (read by
 * QuestionnaireLoadThread), attachment to app version and creator to remark.
 */
public class QuestionnaireQueryItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionnaireQueryListActivity activity;

    public QuestionnaireQueryItemClickListener(QuestionnaireQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every item in the list's adapter is an ApplyEntity; any other item type
        // throws ClassCastException.
        ApplyEntity chartEntity = (ApplyEntity) activity.questionnaireListView.getItemAtPosition(position);
        ApplicationVariable.getInstance().setDepartmentId(chartEntity.getSequence());
        ApplicationVariable.getInstance().setQuestionnaireStartTime(chartEntity.getAttachment());
        ApplicationVariable.getInstance().setRemark(chartEntity.getCreator());
        // The values are written even when this check fails. Without login only a toast is shown
        // and no screen opens.
        if (!ApplicationVariable.getInstance().isLoggedIn()) {
            AppUtils.showShortToast(activity, "请先开启网络!");
        } else {
            // The intent carries no extras; this listener hands the tapped row over only through
            // the singleton values stored above.
            Intent intent = new Intent();
            intent.setClass(activity, QuestionnaireQueryActivity.class);
            activity.startActivity(intent);
        }
    }
}
