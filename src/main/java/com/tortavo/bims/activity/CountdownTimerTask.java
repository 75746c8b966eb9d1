package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask{
	final SetNewPasswordHandler owner;
	CountdownTimerTask(SetNewPasswordHandler o) { owner = o; }
	@Override
	public void run() {
		// Same tick as PasswordCountdownTask, reached through the handler's activity. It runs on
		// the timer thread.
		owner.owner.captchaCountdown--;
		Message m = new Message();
		m.what = 100;
		owner.owner.captchaHandler.sendMessage(m);
	}
}
