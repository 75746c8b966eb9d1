/*
 * Changes the private password off the UI thread and reports to activity.handler. It looks up the
 * stored user by the current user code and requests key material using that user's stored
 * password. Only if that check passes does it build EncryptedCredentials from the old and new grid
 * passwords plus the returned remark and name. It then submits them together with the typed
 * verification code. It posts 2 on success, 100 when the submit is rejected, and 102 when the key
 * request fails.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.service.impl.SecretPasswordServiceImpl;
import com.tortavo.bims.support.EncryptedCredentials;

public class ChangePriPassSubmitThread extends Thread {

	final ChangePriPassActivity activity;
	/**
	 * Created along with the thread, so each thread object posts one result message.
	 */
	Message message = new Message();

	public ChangePriPassSubmitThread(
			ChangePriPassActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.requestService = new SecretPasswordServiceImpl();
		LocalStore store = new LocalStoreImpl(activity);
		UserEntity userEntity = store.find(ApplicationVariable.getInstance()
				.getUserCode());
		// dataHolder is stored on the activity before any message is sent, because the handler
		// reads its label for code 102.
		activity.dataHolder = activity.requestService.getPrivateKey(
				ApplicationVariable.getInstance().getUserCode(),
				userEntity.getPasswd());
		if (activity.dataHolder.getResult().isChecked()) {
			EncryptedCredentials encryptor = new EncryptedCredentials(
					activity.baseGridPassword.getPassWord(),
					activity.newGridPassword.getPassWord(),
					activity.dataHolder.getRemark(), activity.dataHolder.getName());
			// submitResult is also kept on the activity so the handler can show its label for code
			// 100.
			activity.submitResult = activity.requestService.modifySecretPassword(
					ApplicationVariable.getInstance().getUserCode(),
					encryptor.getPasswordHash(),
					encryptor.getSessionHash(),
					encryptor.getEncryptedId(),
					encryptor.computeVerifier(),
					activity.verifyCodeEdit.getText().toString(),
					encryptor.getChecksum());
			if (activity.submitResult.isChecked()) {
				message.what = 2;
			} else {
				message.what = 100;
			}
		} else {
			message.what = 102;
		}
		activity.handler.sendMessage(message);
	}
}
