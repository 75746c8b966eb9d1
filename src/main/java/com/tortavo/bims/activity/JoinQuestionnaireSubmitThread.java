/*
 * Submits the activity's answerList for the current user code and questionnaire sequence off the
 * main thread. It stores the reply in activity.paper and posts 2 on success or 99 on refusal; the
 * handler reads paper for the 99 toast.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;

public class JoinQuestionnaireSubmitThread extends Thread
{

	final JoinQuestionnaireActivity activity;

	/**
	 * 构造函数.
	 * 
	 * @param activity
	 *            问卷界面
	 */
	public JoinQuestionnaireSubmitThread(JoinQuestionnaireActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * 提交问卷答案.
	 */
	@Override
	public void run()
	{
		Message message = new Message();
		QuestionnaireService service = new QuestionnaireServiceImpl();
		activity.paper = service.saveQuestionnaireAnswers(ApplicationVariable.getInstance().getUserCode(),
				ApplicationVariable.getInstance().getQuestionnaireSequence(), activity.answerList);
		if (activity.paper.isChecked())
		{
			message.what = 2;
		} else
		{
			message.what = 99;
		}
		// 发送消息
		activity.handler.sendMessage(message);
	}
}
