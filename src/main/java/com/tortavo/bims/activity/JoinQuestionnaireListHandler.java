/*
 * Receives results on the questionnaire list screen. Code 1 shows the loaded list or the empty
 * layout, and 99 and 100 show failure labels from paper and survey. Code 3 is sent by
 * JoinActivityLoginThread after a checked join; it closes the captcha and progress dialogs and
 * opens JoinQuestionnaireActivity. There is no shared step before the switch, so each case closes
 * the progress dialog itself.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.application.ApplicationVariable;

/**
 * 问卷答疑列表处理类.
 * 
 */
public class JoinQuestionnaireListHandler extends Handler
{
	// 调用该处理类的调用者
	final JoinQuestionnaireListActivity activity;

	/**
	 * 构造函数.
	 * 
	 * @param activity
	 *            激活该处理类的调用者
	 */
	public JoinQuestionnaireListHandler(JoinQuestionnaireListActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			if (activity.progressDialog != null)
			{
				activity.progressDialog.dismiss();
			}

			if (activity.questionnaires.size() <= 0)
			{
				// 列表为空时
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else
			{
				activity.emptyLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				// The existing adapter is reused: its items are replaced by the activity's list
				// and then redrawn, so the adapter must exist before code 1 arrives.
				activity.adapter.items = activity.questionnaires;
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 99:
			if (activity.progressDialog != null)
			{
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.paper.getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 100:
			if (activity.progressDialog != null)
			{
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.survey.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// The captcha dialog may never have been created, as when the join starts straight
			// from the code check.
			if (activity.captchaDialog != null)
			{
				activity.captchaDialog.dismiss();
			}
			if (activity.progressDialog != null)
			{
				activity.progressDialog.dismiss();
			}

			// Sets questionnaireSequence again from the current selection, since the questionnaire screen's
			// threads read it.
			ApplicationVariable.getInstance().setQuestionnaireSequence(activity.selectedItem.getSequence());

			Intent intent = new Intent();
			intent.setClass(activity, JoinQuestionnaireActivity.class);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
