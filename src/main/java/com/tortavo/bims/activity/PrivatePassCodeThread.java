/*
 * Worker for PrivatePassActivity that requests a code of type "setSecretPassword" for the current
 * user code and stores the response in codeResult.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

/**
 * Requests a code for the current user. It posts 1 on success to start the countdown, and 99 on
 * failure so the handler shows the message and re-enables the get-code text.
 */
public class PrivatePassCodeThread extends Thread {
    final PrivatePassActivity activity;

    /**
     * Initializes PrivatePassCodeThread
     */
    public PrivatePassCodeThread(PrivatePassActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new AccountServiceImpl per run; nothing is shared between runs.
        AccountService request = new AccountServiceImpl();
        Message msg = new Message();
        // Assigned before sendMessage, so the handler's 99 case can read its message.
        activity.codeResult = request.getIdentifyingCode(ApplicationVariable.getInstance().getUserCode(), "setSecretPassword");
        if (activity.codeResult.getResult().isChecked()) {
            msg.what = 1;
        } else {
            msg.what = 99;
        }
        activity.handler.sendMessage(msg);
    }
}
