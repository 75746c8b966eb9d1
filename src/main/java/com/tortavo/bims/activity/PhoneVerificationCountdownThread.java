/*
 * Times the phone-verification dialog: it posts 2 at once so the handler shows the dialog, then
 * after one second posts 3 to close it and move on.
 */
package com.tortavo.bims.activity;

import android.os.Message;

public class PhoneVerificationCountdownThread extends Thread {
    final PhoneVerificationActivity activity;

    /**
     * Initializes PhoneVerificationCountdownThread
     */
    public PhoneVerificationCountdownThread(PhoneVerificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Message msg = new Message();
            msg.what = 2;
            activity.countdownHandler.sendMessage(msg);

            Thread.sleep(1000);
            // A new Message is needed, since the first one is already queued.
            msg = new Message();
            msg.what = 3;
            activity.countdownHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
