/*
 * Thread that prepares and runs its own Looper; loop blocks, so the thread keeps running.
 */
package com.tortavo.bims.support;

import android.os.Looper;

class ErrorLooperThread extends Thread {
    final  CrashHandler handler;

    ErrorLooperThread(CrashHandler handler) {
    	  super();
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
