/*
 * Timer task that lowers SetNewPasswordActivity's captchaCountdown by one on each run and posts
 * 100, so the handler redraws or ends the countdown.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

class PasswordCountdownTask extends TimerTask{
	final SetNewPasswordActivity owner;
	PasswordCountdownTask(SetNewPasswordActivity owner) { this.owner = owner; }
	@Override
	public void run() {
		owner.captchaCountdown--;
		Message m = new Message();
		m.what = 100;
		owner.handler.sendMessage(m);
	}
}
