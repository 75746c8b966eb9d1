/*
 * Joins a questionnaire in the background. It settles a device keyword, then sends the typed code,
 * user code, questionnaire sequence and keyword to QuestionnaireService.checkUser, and reports
 * back to the list screen's handler. The reply is left in activity.paper before the message is
 * sent. Message 3 means checked and 99 means refused, and JoinQuestionnaireListHandler reads
 * paper's label for the 99 toast.
 */
package com.tortavo.bims.activity;

import android.content.Context;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.QuestionnaireService;
import com.tortavo.bims.service.impl.QuestionnaireServiceImpl;
import com.tortavo.bims.support.DebugLog;

import java.util.UUID;

/** 参加问卷的线程 */
public class JoinActivityLoginThread extends Thread
{
	/** 问卷列表界面 */
	final JoinQuestionnaireListActivity activity;

	/**
	 * 构造函数.
	 * 
	 * @param activity
	 *            问卷列表界面
	 */
	public JoinActivityLoginThread(JoinQuestionnaireListActivity activity)
	{
		super();
		this.activity = activity;
	}

	/** 获取设备标识并提交参加问卷的请求 */
	@Override
	public void run()
	{
		Message message = new Message();
		QuestionnaireService service = new QuestionnaireServiceImpl();

		// A stored device number is reused as keyword. Otherwise a device key is derived once and
		// stored there, so later joins send the same keyword.
		if (ApplicationVariable.getInstance().getDeviceNo() != null
				&& !ApplicationVariable.getInstance().getDeviceNo().equals(""))
		{
			activity.keyword = ApplicationVariable.getInstance().getDeviceNo();
		} else
		{
			// Falls back in this order: ANDROID_ID, then the telephony device ID, then a random
			// UUID, so keyword is not null once this branch ends.
			activity.keyword = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			DebugLog.logInfo("======....======>" + activity.keyword);
			if (activity.keyword == null)
			{
				TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				activity.keyword = telephonyManager.getDeviceId();
				if (activity.keyword == null)
				{
					activity.keyword = UUID.randomUUID().toString();
				}
			}
			ApplicationVariable.getInstance().setDeviceNo(activity.keyword);
			DebugLog.logInfo("============>" + ApplicationVariable.getInstance().getDeviceNo());
		}

		// A null field or null text is sent as an empty code. JoinCodeVerifyClickListener can
		// start this thread without the captcha dialog ever having set the field.
		String inputText = "";
		if (activity.inputText != null && activity.inputText.getText() != null)
		{
			inputText = activity.inputText.getText().toString();
		}
		activity.paper = service.checkUser(inputText, ApplicationVariable.getInstance().getUserCode(), ApplicationVariable
				.getInstance().getQuestionnaireSequence(), activity.keyword);
		if (activity.paper.isChecked())
		{
			// 发送消息
			message.what = 3;
		} else
		{
			// 发送消息
			message.what = 99;
		}
		activity.handler.sendMessage(message);
	}
}
