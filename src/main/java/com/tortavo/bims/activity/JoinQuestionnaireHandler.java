/*
 * Acts on codes posted by the questionnaire screen's worker threads, after closing any progress
 * dialog. Code 1 builds the adapter and expands every group. Code 2 follows a successful submit
 * back to the list screen and finishes this one. Code 99 shows paper's label and 100 shows the
 * questionnaire result label.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.JoinQuestionnaireAdapter;

/**
 * 问卷答疑处理类.
 * 
 */
public class JoinQuestionnaireHandler extends Handler
{
	// 调用该处理类的调用者
	final JoinQuestionnaireActivity activity;
	
	/**
	 * 构造函数.
	 * 
	 * @param joinQuestionnaireActivity
	 *            激活该处理类的调用者
	 */
	public JoinQuestionnaireHandler(JoinQuestionnaireActivity joinQuestionnaireActivity)
	{
		activity = joinQuestionnaireActivity;
	}

	@Override
	public void handleMessage(Message message)
	{
		if (activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
		}

		switch (message.what)
		{
		case 1:
			activity.adapter = new JoinQuestionnaireAdapter(activity, activity.groupList, activity.choiceLists, activity.text);
			activity.questionList.setAdapter(activity.adapter);

			// k is read once, before any group is expanded here, because expanding adds child rows
			// to the list's count.
			int k = activity.questionList.getCount();
			for (int s = 0; s < k; s++)
			{
				activity.questionList.expandGroup(s);
			}

			break;
		
		case 2:
			Toast.makeText(activity, activity.getString(R.string.submitSuccess), Toast.LENGTH_SHORT).show();

			Intent intent = new Intent();
			intent.setClass(activity, JoinQuestionnaireListActivity.class);
			activity.startActivity(intent);
			activity.finish();

			break;
		case 99:
			Toast.makeText(activity, activity.paper.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 100:
			Toast.makeText(activity, activity.questionnaire.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
