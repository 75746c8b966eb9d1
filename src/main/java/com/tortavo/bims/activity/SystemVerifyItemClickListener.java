/*
 * On a tap in SystemVerifyActivity's list, saves the row's objectType and objectId in
 * ApplicationVariable. If the login flag is set, it then opens the verify screen for that type.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;

import java.util.HashMap;

class SystemVerifyItemClickListener implements AdapterView.OnItemClickListener {
	final SystemVerifyActivity owner;
	SystemVerifyItemClickListener(SystemVerifyActivity owner) { this.owner = owner; }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 获取map对象
		@SuppressWarnings("unchecked")
		HashMap<String, String> item = (HashMap<String, String>) owner.verifyListView.getItemAtPosition(position);
		Intent intent = new Intent();
		// Type and id are saved before the login check, so they change even when no screen opens.
		ApplicationVariable.getInstance().setVerifyObjectType(Integer.valueOf(item.get("objectType").toString()));
		ApplicationVariable.getInstance().setVerifyObjectId(Integer.valueOf(item.get("objectId").toString()));
		if (!ApplicationVariable.getInstance().isLoggedIn())
			AppUtils.showShortToast(owner, "请先开启网络!");
		else {
			// Types 1 and 2 both open SMSVerifyActivity. A type not listed opens nothing.
			switch(Integer.valueOf(item.get("objectType").toString())) {

			case 1:
				intent.setClass(owner, SMSVerifyActivity.class);
				break;

			case 2:
				intent.setClass(owner, SMSVerifyActivity.class);
				break;

			case 6:
				intent.setClass(owner, AnnounceVerifyActivity.class);
				break;

			case 4:
				intent.setClass(owner, QuestionnaireVerifyActivity.class);
				break;

			case 5:
				intent.setClass(owner, MeetingRoomVerifyActivity.class);
				break;

			default:
				return;
			}
			owner.startActivity(intent);
		}
	}
}
