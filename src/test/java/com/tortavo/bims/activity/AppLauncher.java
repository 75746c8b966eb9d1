/*
 * Starts the app once and saves a picture of where it ends up. It runs as a single Robolectric
 * test with native graphics and a fixed 360×640 dp xhdpi screen, which is 720×1280 pixels, so the
 * picture has real pixels. It uses the server already named by bims.service.url or starts its own.
 * After the splash screen's first outcome it builds each started activity in turn. Whichever is on
 * top, a showing dialog or the last screen, is drawn into a bitmap and written as PNG. The console
 * lines prefixed "BIMS:" report the server, any toast and where the picture went.
 */
package com.tortavo.bims.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tortavo.bims.BimsTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BimsStubServer;

/**
 * Starts the app (README): its launcher activity WelcomeActivity under Robolectric, against the
 * stand-in server at the system property bims.service.url (else one started here), follows it to
 * the screen it reaches and saves a picture of that screen as target/screen.png. Not a test of
 * the suite (surefire's default pattern does not match it): run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Non-null only when this run started the server, so the finally block stops only that
        // one.
        BimsStubServer own = null;
        if (System.getProperty("bims.service.url") == null) {
            own = BimsStubServer.start(0);
            System.setProperty("bims.service.url", own.baseUrl());
        }
        try {
            System.out.println("BIMS: server " + System.getProperty("bims.service.url"));
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // A copy that never changes, because the lambda cannot use screen, which is reassigned
            // below.
            Activity welcome = screen;
            Intent[] next = new Intent[1];
            // The splash checks the version on a worker thread, then opens the next screen,
            // shows the update dialog, or closes.
            BimsTestBase.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null
                    || welcome.isFinishing() || ShadowDialog.getLatestDialog() != null);
            // Each screen is built and its posted tasks run once; the chain ends at the first
            // screen that has started nothing.
            while (next[0] != null) {
                // The class comes from the intent's component; asSubclass fails if it is not an
                // Activity.
                Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next[0]).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                next[0] = shadowOf(screen).getNextStartedActivity();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is drawn instead of the screen under it.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("BIMS: toast " + ShadowToast.getTextOfLatestToast());
            }
            // The bitmap takes the laid-out size of the root view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "screen.png");
            // The target directory is made relative to the working directory if it is missing.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("BIMS: " + screen.getClass().getSimpleName()
                    + (screen.isFinishing() ? " (closed)" : "") + " -> " + png.getAbsolutePath());
        } finally {
            if (own != null) {
                System.clearProperty("bims.service.url");
                own.stop();
            }
        }
    }
}
