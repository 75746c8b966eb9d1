/*
 * Dispatches WelcomeActivity's result codes. Code 1 starts login, 2 and 102 open MainActivity with
 * a slide transition, 100 and 101 show an error and close, and 3 shows the update dialog. The
 * codes come from WelcomeCheckThread, AutoLoginRunnable and UpdateCancelListener; the first two
 * store userEntity or the update fields before posting, so the branches can read them.
 */
package com.tortavo.bims.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;

/**
 * WelcomeActivity的异步消息类
 *
 */
class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent();
		switch (msg.what) {
		case 1 :// 进行登陆操作
			activity.checkLogin();
			break;
		case 2 :// 账号登陆成功，进入主界面
			intent.setClass(activity,MainActivity.class);
			intent.putExtra("-1", -1);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case 100 : // 请求失败：网络未开启则提示，否则显示错误信息，然后退出
			// Without a network a fixed prompt replaces the server label; both branches finish the
			// activity.
			if (!activity.networkChecker.isNetworkAvailable(activity)) {
				AppUtils.showShortToast(activity, "请先开启网络!");
				activity.finish();
			} else {
				Toast.makeText(activity, activity.userEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			break;
		case 101 : // 显示错误信息并退出
			Toast.makeText(activity, activity.userEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 102 : // 自动登陆失败
			// A failed auto login still enters MainActivity, but without the extra that the
			// success path adds.
			Toast.makeText(activity, "自动登录失败"+activity.userEntity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
			intent.setClass(activity,MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			break;
		case 3 : // 强制更新或可选更新的对话框
			StringBuffer sb = new StringBuffer("");
			if (activity.updateType == 1) {
				sb.append(activity.getResources().getString(R.string.wMessage));
			} else {
				sb.append(activity.getResources().getString(R.string.wMessage2));
			}
			if (!AppUtils.isBlank(activity.updateNotes)) {
                // Notes are split on '-' and each part goes on its own line, so the notes a-b add
                // two lines after the header.
                String[] str = activity.updateNotes.split("-");
				for (int i = 0; i < str.length; i++) {
					sb.append("\n"+str[i]);
				}
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// setCancelable(false) stops back presses from dismissing the dialog, so one of the
			// two listeners decides the next step.
			builder.setTitle(activity.getResources().getString(R.string.wdTitle))
					.setMessage(sb).setCancelable(false)
					.setPositiveButton(activity.getResources().getString(R.string.wdUpdate), new UpdateConfirmListener(this))
					.setNegativeButton((activity.updateType == 1 ? activity.getResources().getString(R.string.cancel) : activity.getResources().getString(R.string.jump)), new UpdateCancelListener(this));
					builder.create().show();
			break;
		default:
			break;
		}
	}
}
