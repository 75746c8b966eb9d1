/*
 * Worker that requests a code of type "resetSecretPassword" for the current user code.
 * ChangePriPassGetCodeListener starts it after disabling the get-code button.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.AccountService;
import com.tortavo.bims.service.impl.AccountServiceImpl;

/**
 * Requests a code in the background and posts 1 on success or 99 on failure.
 */
public class ChangePriPassCodeThread extends Thread {

	final ChangePriPassActivity activity;
	public ChangePriPassCodeThread(ChangePriPassActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void run() 
	{
		
		// A new service per run; the call waits on this worker thread, so the UI thread is not
		// held up.
		AccountService accountService = new AccountServiceImpl();
		Message message = new Message();
		// dataHolder is set before the message is sent, so case 99 of the handler can read its
		// message.
		activity.dataHolder = accountService.getIdentifyingCode(ApplicationVariable.getInstance().getUserCode(), "resetSecretPassword");
		if(activity.dataHolder.getResult().isChecked())
			message.what = 1;
		else
			message.what = 99;
		// The handler handles the message on its looper's thread, where case 1 or 99 runs.
		activity.handler.sendMessage(message);
		
	}

}
