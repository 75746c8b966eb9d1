package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. UI changes go through handler as message 101.
 */
class LoginCountdownTask extends TimerTask {
    final LoginHandler handler;

    LoginCountdownTask(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.captchaSeconds--;
        Message message = new Message();
        message.what = 101;
        handler.activity.handler.sendMessage(message);
    }
}
