/*
 * Process-wide uncaught-exception handler held as a singleton, and init must run first to record
 * the previous default handler and install this one. On a crash it starts a thread running a
 * Looper, waits two seconds, closes the app through AppManager and ends the process.
 */
package com.tortavo.bims.support;

import android.content.Context;
import android.os.Process;

import com.tortavo.bims.application.AppManager;

import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>Application exception handler</b>
 */
public class CrashHandler implements UncaughtExceptionHandler {

    private static CrashHandler instance = new CrashHandler();
    private Context context;
    private UncaughtExceptionHandler defaultHandler;
    private Map crashInfos = new HashMap();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    private boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        new ErrorLooperThread(this).start();
        return true;
    }

    
    public void init(Context activity) {
        this.context = activity;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException returns false only for a null throwable, so only that case goes to the
        // previous handler. Every real exception takes the shutdown branch, and so does null when
        // there is no previous handler.
        if (!this.handleException(e) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            AppManager.exitApp();
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }
}
