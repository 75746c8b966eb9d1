/*
 * Receives SystemVerifyLoadThread's result on SystemVerifyActivity's UI thread. Code 1 builds
 * fresh adapters for the item list and the type list; code 100 shows the failure label.
 */
package com.tortavo.bims.activity;

import android.os.Handler;
import android.os.Message;

import com.tortavo.bims.adapter.SystemVerifyAdapter;
import com.tortavo.bims.adapter.VerifyTypeAdapter;
import com.tortavo.bims.support.AppUtils;

public class SystemVerifyHandler extends Handler {
	final SystemVerifyActivity owner;
	public SystemVerifyHandler(SystemVerifyActivity owner) { this.owner = owner; }
	@Override
	public void handleMessage(Message msg){
		// loadingDialog is dismissed without a null check, so it must exist before the load thread
		// is started.
		owner.loadingDialog.dismiss();
		switch (msg.what) {
		case 1:
			// Each success creates a new adapter instead of updating the old one, so the list
			// always shows the latest verifyItems.
			owner.verifyAdapter = new SystemVerifyAdapter(owner, owner.verifyItems);
			owner.verifyListView.setAdapter(owner.verifyAdapter);
			// Replaces the raw list the load thread put in typeItems with the type list from
			// buildObjectTypes.
			owner.typeItems = owner.buildObjectTypes();
			owner.typeAdapter = new VerifyTypeAdapter(owner, owner.typeItems);
			owner.typeListView.setAdapter(owner.typeAdapter);
			break;
		case 100:
			AppUtils.showShortToast(owner, owner.pendingVerify.getResult().getLabel());
			break;
		}
	}
}
