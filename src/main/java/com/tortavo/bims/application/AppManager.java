/*
 * Keeps a static, process-wide list of activities so exitApp can finish every one still listed and
 * then kill the app's own process.
 */
package com.tortavo.bims.application;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class AppManager extends Application {

    /**
     * Raw, unsynchronized list; duplicates are kept, so an activity added twice is finished twice.
     */
    private static List activities = new ArrayList();

    public static void exitApp() {
        for (int i = 0; i < activities.size(); ++i) {
            Activity activity = (Activity) activities.get(i);
            activity.finish();
        }
        int pid = Process.myPid();
        Process.killProcess(pid);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void add(Activity activity) {
        activities.add(activity);
    }
}
