/*
 * Shares the set-up for Robolectric tests that run the app against a BimsStubServer. Before each
 * test it starts a fresh server and sets bims.service.url. It also records every activity created,
 * through lifecycle callbacks on the application. After the test it cancels those activities'
 * Timer fields, clears the property and stops the server. The static helpers let a test wait for
 * work posted back from worker threads, take the next screen started and read text. loginAs logs
 * in without going through any screen.
 */
package com.tortavo.bims;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.impl.AccountServiceImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BimsStubServer;

/**
 * Starts the stand-in server on a free port for each test and points the app at it
 * (bims.service.url); helpers to wait for the app's worker threads and to follow its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BimsTestBase {
    protected BimsStubServer server;
    /** Every screen the test created, whose timers are stopped after it. */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests do not clash over one.
        server = BimsStubServer.start(0);
        System.setProperty("bims.service.url", server.baseUrl());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { screens.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    @After
    public void stopServer() throws Exception {
        // A code countdown ticks for 60 s into the handler of its screen: stop it with its test.
        for (Activity a : screens) {
            // Only fields declared by the activity's own class, with type exactly Timer, are
            // found. setAccessible reaches private ones.
            for (Field f : a.getClass().getDeclaredFields()) {
                if (f.getType() == Timer.class) {
                    f.setAccessible(true);
                    Timer timer = (Timer) f.get(a);
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }
        // Clearing the property matters to AppLauncher, which starts its own server only when it
        // is unset.
        System.clearProperty("bims.service.url");
        server.stop();
    }

    /** Runs the main looper until the condition holds (worker threads post to it), 15 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline, checked after every pass.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the tasks that worker threads posted to the main thread before testing the
            // condition. The 20 ms sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another one, and returns that one created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The one-element array lets the lambda hand out the intent it found;
        // getNextStartedActivity removes each intent it returns.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the screen started is of another class.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup takes the new activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static String text(Activity a, int id) {
        // The id must name a TextView in the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in through the app's own account service, as the login and auto-login screens do. */
    protected MeetingRoomDetailEntity loginAs(String loginName, String password) {
        // Checking the stored user code confirms that the login took effect in the application
        // state.
        MeetingRoomDetailEntity entity = new AccountServiceImpl().loginAndSave(loginName, password, "", false);
        assertEquals(loginName, ApplicationVariable.getInstance().getUserCode());
        return entity;
    }
}
