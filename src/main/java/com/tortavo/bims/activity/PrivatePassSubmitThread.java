/*
 * Submits the privacy password off the main thread. It makes or reuses the activity's RSA key pair
 * and the encoded private and public key bytes. The entered password and a fresh token are wrapped
 * in EncryptedCredentials. The encrypted text, salt, payload, key string, checksum and typed
 * captcha are then sent for the current user code, and the result is stored in submitResult.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.codec.RsaUtil;
import com.tortavo.bims.service.SecretPasswordService;
import com.tortavo.bims.service.impl.SecretPasswordServiceImpl;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.EncryptedCredentials;

public class PrivatePassSubmitThread extends Thread {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassSubmitThread
     */
    public PrivatePassSubmitThread(PrivatePassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        SecretPasswordService request = new SecretPasswordServiceImpl();

        // If any key step throws, only the stack trace is printed, and the run goes on with the
        // key byte fields as they are.
        try {
            // The 4096-bit key pair is made once per activity and reused, since generating it is
            // slow.
            if (activity.keyPair == null)
                activity.keyPair = RsaUtil.generateKeyPair(4096);
            // Each field is filled only while it is null, so a later run fills in whatever is
            // still missing.
            if (activity.privateKeyBytes == null)
                activity.privateKeyBytes = RsaUtil.getPrivateKeyBytes(activity.keyPair);
            if (activity.publicKeyBytes == null)
                activity.publicKeyBytes = RsaUtil.getPublicKeyBytes(activity.keyPair);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EncryptedCredentials credentials = new EncryptedCredentials(activity.passwordGrid.getPassWord(), DateUtils.generateToken(), activity.publicKeyBytes, activity.privateKeyBytes);
        // submitResult is written before the message goes out, so the handler's 102 branch can
        // read its label.
        activity.submitResult = request.setSecretPassword(ApplicationVariable.getInstance().getUserCode(), credentials.encryptText(), credentials.getSaltString(), credentials.getPayload(), credentials.getKeyString(), credentials.computeChecksum(), activity.captchaInput.getText().toString());

        // Posts 2 on success and 102 on failure; the handler reads submitResult's message for 102.
        if (activity.submitResult.isChecked()) {
            msg.what = 2;
        } else {
            msg.what = 102;
        }
        activity.handler.sendMessage(msg);
    }
}
