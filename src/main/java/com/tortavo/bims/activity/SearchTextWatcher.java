/*
 * Text watcher that forwards each change of the questionnaire search field to the activity's
 * filter.
 */
package com.tortavo.bims.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 问卷列表搜索框监听：每次输入变化按标题过滤列表
 */
class SearchTextWatcher implements TextWatcher {
    final QuestionnaireQueryListActivity activity;

    SearchTextWatcher(QuestionnaireQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is passed, not the changed range, so clearing the field sends an
        // empty string.
        activity.filterQuestionnaires(s.toString());
    }
}
