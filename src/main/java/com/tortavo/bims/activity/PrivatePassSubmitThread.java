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

        try {
            // The 4096-bit key pair is made once per activity and reused, since generating it is
            // slow. saltBytes holds the public key bytes and keyBytes the private key bytes.
            if (activity.params == null)
                activity.params = RsaUtil.generateKeyPair(4096);
            if (activity.keyBytes == null)
                activity.keyBytes = RsaUtil.getPrivateKeyBytes(activity.params);
            if (activity.saltBytes == null)
                activity.saltBytes = RsaUtil.getPublicKeyBytes(activity.params);
        } catch (Exception e) {
            // If generation throws, the trace is printed and the fields may still be null when the
            // credentials below are built.
            e.printStackTrace();
        }

        EncryptedCredentials credentials = new EncryptedCredentials(activity.passwordGrid.getPassWord(), DateUtils.generateToken(), activity.saltBytes, activity.keyBytes);
        activity.personEntity = request.setSecretPassword(ApplicationVariable.getInstance().getUserCode(), credentials.encryptText(), credentials.getSaltString(), credentials.getPayload(), credentials.getKeyString(), credentials.computeChecksum(), new StringBuilder(String.valueOf(activity.captchaInput.getText().toString())).toString());

        // Posts 2 on success and 102 on failure; the handler reads personEntity's message for 102.
        if (activity.personEntity.isChecked()) {
            msg.what = 2;
        } else {
            msg.what = 102;
        }
        activity.handler.sendMessage(msg);
    }
}
