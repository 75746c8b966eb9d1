/*
 * A timer task for the privacy-password code countdown. Each run subtracts one from
 * countdownSeconds and posts 101 for the handler.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

class PrivatePassCountdownTask extends TimerTask {
    final PrivatePassHandler handler;

    /**
     * Initializes PrivatePassCountdownTask
     */
    PrivatePassCountdownTask(PrivatePassHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // This runs on the Timer's thread, not the main thread.
        handler.activity.countdownSeconds--;
        Message msg = new Message();
        msg.what = 101;
        handler.activity.handler.sendMessage(msg);
    }
}
