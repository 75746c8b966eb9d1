/*
 * Loads the questionnaire for the sequence stored in ApplicationVariable. Before posting 1, it
 * copies the groups, status, code and each group's items into JoinQuestionnaireActivity fields.
 * Failure posts 100.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;

public class JoinQuestionnaireLoadThread extends Thread {

	/**
	 * Activity that receives the questionnaire fields and the result message.
	 */
	final JoinQuestionnaireActivity activity;
	
	public JoinQuestionnaireLoadThread(JoinQuestionnaireActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Message msg = new Message();
		QuestionnaireService questionnaireService = new QuestionnaireServiceImpl();
		// The results are written to activity fields before the message is sent, so the handler
		// can read them.
		activity.questionnaire = questionnaireService.findQuestionnaireById(ApplicationVariable.getInstance().getQuestionnaireSequence(), true); 

		if(activity.questionnaire.getResult().isChecked()) {
			activity.groupList = activity.questionnaire.getGroups();
			activity.state = activity.questionnaire.getStatus();
			activity.text = activity.questionnaire.getCode();
			// choiceLists is only appended to here, one option list per group in group order.
			for(int i=0; i<activity.groupList.size(); i++) {
				// Each group is cast to ReportEntity. With three groups, this run adds three
				// lists, in the same order as groupList.
				activity.choiceLists.add(((ReportEntity) activity.groupList.get(i)).getItems());
			}
			
			msg.what = 1;
		} else {
			// 100 when the request fails; no fields except questionnaire are set.
			msg.what = 100;
		}
		// Sent on both paths, only after every field for that path is written.
		activity.handler.sendMessage(msg);
	}
}
