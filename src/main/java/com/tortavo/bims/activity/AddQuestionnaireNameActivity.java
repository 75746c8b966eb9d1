/*
 * Collects a questionnaire's name, start time and end time, with a separate DateTimeTouchListener
 * on each time field. addQuestion opens AddQuestionnaireQuestionActivity only when every check
 * passes.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;

public class AddQuestionnaireNameActivity extends SessionTimeoutActivity {
    TextView startTimeView;
    TextView endTimeView;
    AlertDialog dialog;
    int mode;
    EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addquestionnaire_name);
        nameEdit = (EditText) findViewById(R.id.addQuestionnaireName);
        startTimeView = (TextView) this.findViewById(R.id.startTimeEditText);
        endTimeView = (TextView) this.findViewById(R.id.endTimeEditText);
        startTimeView.setOnTouchListener(new DateTimeTouchListener(this));
        endTimeView.setOnTouchListener(new DateTimeTouchListener(this));
    }

	/**
	 * Checks run in the order name, start time, end time, then end after start, and the first one
	 * to fail shows its own short toast and stops. A field counts as empty when its text is null
	 * or has no characters. The times are compared as strings, so order follows characters: end
	 * "10:00" against start "09:30" gives a positive result and passes, while against start "9:30"
	 * it compares '1' with '9' and fails. Equal times also fail, since compareTo returns 0.
	 */
	public void addQuestion(View view) {
        if (nameEdit.getText() != null && !nameEdit.getText().toString().equals("")) {
            if (startTimeView.getText() != null && !startTimeView.getText().toString().equals("")) {
                if (endTimeView.getText() != null && !endTimeView.getText().toString().equals("")) {
                    String startTime = startTimeView.getText().toString();
                    if (endTimeView.getText().toString().compareTo(startTime) > 0) {
                        Intent intent = new Intent();
                        intent.setClass(this, AddQuestionnaireQuestionActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, this.getString(R.string.endLowStartInfo), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, this.getString(R.string.questionnaireEndTimeInfo), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, this.getString(R.string.questionnaireStartTimeInfo), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, this.getString(R.string.questionnaireNameInfo), Toast.LENGTH_SHORT).show();
        }
	}

}
