/*
 * Click handler for the get-code control: when isLoggedIn is false it only shows a toast,
 * otherwise it starts ChangePriPassCodeThread.
 */
package com.tortavo.bims.activity;

import android.view.View;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

/**
 * pri_password_2确认按钮
 * 
 */
class ChangePriPassGetCodeListener implements View.OnClickListener {
	final ChangePriPassActivity activity;

	ChangePriPassGetCodeListener(ChangePriPassActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 修改密码时网络判断
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			// The button stays enabled on this path, so the user can tap again.
			AppUtils.showShortToast(activity, "请先开启网络!");
		} else {
			// The button is disabled and dimmed before the thread starts, so repeated taps cannot
			// start a second request. This listener never re-enables it.
			activity.getCodeView.setEnabled(false);
			activity.getCodeView.setAlpha(0.5f);
			// The thread reports back through activity.handler with 1 or 99.
			new ChangePriPassCodeThread(activity).start();
		}
	}
}
