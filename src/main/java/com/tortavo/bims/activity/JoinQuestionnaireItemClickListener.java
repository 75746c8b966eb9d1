/*
 * Decides what a tap on a questionnaire row does. After the isLoggedIn check, it compares the
 * row's start time with now. It then looks up the row's sequence in the global
 * verifiedQuestionnaires map and chooses one path: join at once, the captcha dialog, login, or the
 * confirm dialog. The tapped ApplyEntity stays on the activity as selectedItem, and its start time
 * and sequence go into ApplicationVariable.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.support.AppUtils;

/**
 * 问卷列表点击入口.
 *
 */
public class JoinQuestionnaireItemClickListener implements AdapterView.OnItemClickListener
{
	/** 调用该类的调用者. */
	final JoinQuestionnaireListActivity activity;

	/**
	 * 构造函数.
	 *
	 * @param activity
	 *            调用者
	 */
	public JoinQuestionnaireItemClickListener(JoinQuestionnaireListActivity activity)
	{
		this.activity = activity;
	}

	/** 点击问卷或答疑后的处理方法. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (!ApplicationVariable.getInstance().isLoggedIn())
		{
			// 提示打开网络
			AppUtils.showShortToast(activity, "请先开启网络!");
		} else
		{
			// Timestamps are compared as strings. This orders them by time only when both use the
			// same fixed-width format.
			String startTime = AppUtils.currentTimestamp();
			// The row is cast to ApplyEntity, so the list's adapter must hold those objects.
			activity.selectedItem = (ApplyEntity) activity.listView.getItemAtPosition(position);

			// getReason holds the start time here. Before that time, only the not-started toast
			// shows.
			if (startTime.compareTo(activity.selectedItem.getReason()) < 0)
			{
				// selectedItem is already replaced here, but nothing is stored globally and
				// position keeps its old value.
				Toast.makeText(activity, activity.getString(R.string.questionnaireNotStart), Toast.LENGTH_SHORT).show();
			} else
			{
				// Stores the selection globally. The sequence becomes the questionnaireSequence that the join
				// and submit threads read.
				ApplicationVariable.getInstance().setQuestionnaireStartTime(activity.selectedItem.getReason());
				// The map below is keyed by the sequence as a string, so sequence 7 is looked up
				// as "7" and joins at once only if that entry is 1.
				ApplicationVariable.getInstance().setQuestionnaireSequence(activity.selectedItem.getSequence());

				// A value of 1 in verifiedQuestionnaires means this sequence's code was already verified.
				if (ApplicationVariable.getInstance().getVerifiedQuestionnaires() != null && ApplicationVariable.getInstance().getVerifiedQuestionnaires()
						.get(String.valueOf(activity.selectedItem.getSequence())) != null && ((Integer) ApplicationVariable.getInstance()
						.getVerifiedQuestionnaires().get(String.valueOf(activity.selectedItem.getSequence()))).intValue() == 1)
				{
					// Level 2 joins directly. Other levels need a non-empty user code, and
					// priority 1 first shows the captcha dialog.
					if (activity.selectedItem.getLevel() == 2)
					{
						new JoinActivityLoginThread(activity).start();
					} else
					{
						// A null or empty user code skips both the captcha and the join, and opens
						// login instead.
						if (ApplicationVariable.getInstance().getUserCode() != null && !ApplicationVariable.getInstance()
								.getUserCode().equals(""))
						{
							if (activity.selectedItem.getPriority() == 1)
							{
								activity.showCaptchaDialog();
							} else
							{
								new JoinActivityLoginThread(activity).start();
							}
						} else
						{
							activity.gotoLogin();
						}
					}
				} else if (ApplicationVariable.getInstance().getVerifiedQuestionnaires() == null || ApplicationVariable.getInstance().getVerifiedQuestionnaires()
						.get(String.valueOf(activity.selectedItem.getSequence())) == null)
				{
					// A map entry whose value is not 1 matches neither branch, so no dialog or
					// thread starts for that item.
					activity.showConfirmDialog();
				}
				// Set for every item that has started, whichever branch ran.
				activity.position = activity.selectedItem.getSequence();
			}
		}
	}
}
