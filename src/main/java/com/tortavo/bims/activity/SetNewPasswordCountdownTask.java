/*
 * Timer task that drives the set-new-password captcha countdown one tick per run.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

class SetNewPasswordCountdownTask extends TimerTask{
	final SetNewPasswordHandler handler;
	SetNewPasswordCountdownTask(SetNewPasswordHandler handler) { this.handler = handler; }
	@Override
	public void run() {
		// Same tick as PasswordCountdownTask, reached through the handler's activity. It runs on
		// the timer thread.
		handler.owner.captchaCountdown--;
		Message m = new Message();
		// The counter is decremented before the post, so the handler already sees the new value
		// when it handles tick 100.
		m.what = 100;
		handler.owner.handler.sendMessage(m);
	}
}
