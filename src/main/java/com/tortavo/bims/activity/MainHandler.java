/*
 * Main screen handler that closes any progress dialog, then shows a success toast for 2 or the
 * entity's result label for 100; any other code only closes the dialog.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.support.AppUtils;

/** 主界面消息处理类 */
class MainHandler extends Handler
{
	/** 调用该类的调用者 */
	final MainActivity activity;

	/**
	 * 构造函数.
	 * 
	 * @param activity 主界面
	 */
	MainHandler(MainActivity activity)
	{
		super();
		this.activity = activity;
	}

	/** 处理消息，2表示登录成功，100表示请求失败 */
	@Override
	public void handleMessage(Message message)
	{
		if (activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
		}

		switch (message.what)
		{
		case 2:
			AppUtils.showIconToast(activity, "登陆成功", true);
			break;
		case 100:
			// activity.entity must be set before 100 is sent.
			Toast.makeText(activity, activity.entity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
