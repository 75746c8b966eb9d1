package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.adapter.SystemVerifyAdapter;
import com.tortavo.bims.adapter.VerifyTypeAdapter;
import com.tortavo.bims.support.AppUtils;

public class SystemVerifyHandler extends Handler {
	final SystemVerifyActivity owner;
	public SystemVerifyHandler(SystemVerifyActivity o) { owner = o; }
	@Override
	public void handleMessage(Message msg){
		// Dismissed for every code, so loadingDialog must exist before the load thread starts.
		owner.loadingDialog.dismiss();
		switch (msg.what) {
		case 1:
			owner.typeListAdapter = new SystemVerifyAdapter(owner, owner.objectTypes);
			owner.verifyListView.setAdapter(owner.typeListAdapter);
			// Replaces the raw list the load thread put in filteredItems with the type list from
			// buildObjectTypes.
			owner.filteredItems = owner.buildObjectTypes();
			owner.pendingAdapter = new VerifyTypeAdapter(owner, owner.filteredItems);
			owner.typeListView.setAdapter(owner.pendingAdapter);
			break;
		case 100:
			AppUtils.showShortToast(owner, owner.pendingVerify.getRoomRule().getLabel());
			break;
		}
	}
}
