/*
 * Shows a questionnaire list whose rows come from itemMaps through QuestionnaireAdapter. Long
 * presses go to QuestionnaireLongClickListener, which receives this activity.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.QuestionnaireAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AddQuestionnaireListActivity extends SessionTimeoutActivity {
    private ListView listView;
    QuestionnaireAdapter questionAdapter;
    ArrayList itemMaps = new ArrayList();
    AlertDialog dialog;
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        listView = (ListView) findViewById(R.id.questionnaireList);
        listView.setOnItemLongClickListener(new QuestionnaireLongClickListener(this));
        // One empty map is added before the adapter is built, so the list opens with a single row.
        itemMaps.add(new HashMap());
        questionAdapter = new QuestionnaireAdapter(this, itemMaps);
        listView.setAdapter(questionAdapter);
    }
}
