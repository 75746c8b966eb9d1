/*
 * Background thread that waits 1.5 seconds, reads the installed versionCode and asks
 * AccountServiceImpl for version info. It then posts code 3 when an update is due, 1 to go on to
 * login, or 100 when the request fails. The update type and notes are stored on WelcomeActivity
 * for the handler's dialog.
 */
package com.tortavo.bims.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

/**
 * 检查版本信息线程
 *
 */
class WelcomeCheckThread extends Thread {
    final WelcomeActivity activity;

	WelcomeCheckThread(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			Thread.sleep(1500);// 延迟1.5秒
		} catch (InterruptedException e) {
		}
		// Stays 0 if the package lookup fails, which the comparison below treats as no update.
		int curversion = 0;
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			curversion = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AccountService as = new AccountServiceImpl();
		// 查询版本信息
		activity.userEntity = as.checkVersion(curversion);
		if (activity.userEntity.getResult().isChecked()) {
			// 比较版本信息
			int versionCode = activity.userEntity.getExtra().getKind();
			activity.updateType = activity.userEntity.getExtra().getCount();
			activity.updateNotes = activity.userEntity.getExtra().getLabel();
			// Installed 5 with server kind 7 gives code 3; installed 7 with kind 7, or an unknown
			// installed version of 0, gives 1.
			if (curversion < versionCode && curversion != 0) { 
				// 提示升级
				msg.what = 3;
			} else {
				// 无需升级，进行登陆
				msg.what = 1;
			}
		} else {
			msg.what = 100;
		}
	    activity.handler.sendMessage(msg);
	}
}
