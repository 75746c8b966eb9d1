/*
 * Starts loading a tapped notice's details. With the login flag on, it takes the row's token as
 * keyword, shows a cancelable progress dialog and starts NoticeDetailThread. NoticeHandler later
 * dismisses that dialog.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.EmployeeEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

/**
 * 通知详情入口.
 *
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener
{

	/** 调用该类的调用者. */
	final LookNoticeActivity activity;

	/**
	 * 构造函数.
	 *
	 * @param activity
	 *            调用者
	 */
	NoticeItemClickListener(LookNoticeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (!ApplicationVariable.getInstance().isLoggedIn())
		{
			 AppUtils.showShortToast(activity, "请先开启网络!");
		} else
		{
			activity.keyword = ((EmployeeEntity) activity.notices.get(position)).getToken();
			DebugLog.logDebug("isValid=====" + ((EmployeeEntity) activity.notices.get(position)).getCount());
			activity.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.information),
					activity.getString(R.string.waitInfo), true, true);
			new NoticeDetailThread(activity).start();
			// The row position is kept for NoticeHandler, which marks the row opened on success
			// and resets the position to -1.
			activity.selectedIndex = position;
		}
	}

}
