/*
 * Timer task that lowers the activity's countdownSeconds by one on each run and posts a refresh
 * message.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import java.util.TimerTask;

class ChangePriPassCountdownTask extends TimerTask
{

    /**
     * Used only to reach the activity; the tick goes to activity.handler, not to this object.
     */
    final ChangePriPassHandler handler;


    ChangePriPassCountdownTask(ChangePriPassHandler handler)
    {
        super();
        this.handler = handler;
        
    }

    @Override
    public void run()
    {
    	// Runs on the Timer thread; the UI is updated only through message 101 on the handler.
    	handler.activity.countdownSeconds --;
    	Message msg = new Message();
    	msg.what = 101;
    	handler.activity.handler.sendMessage(msg);
    }
}
