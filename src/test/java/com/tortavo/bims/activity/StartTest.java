/*
 * Covers the launch path from WelcomeActivity. With default server state, the launch goes straight
 * to MainActivity. updateDialog sets the server's app version to 2 so the launch raises an update
 * dialog; updateFlag 1 makes it forced and 0 makes it optional. The forced path starts
 * UpdateService, which the test then builds and runs itself to check the installer intent and the
 * downloaded bytes. With the server stopped, the launch shows a communication toast and closes.
 * Dialog listeners run from posted messages, so click idles the main looper after each press.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.services.UpdateService;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start job: splash, version check, main menu; the update dialog; no server. */
public class StartTest extends BimsTestBase {

    @Test
    public void launchReachesMainMenu() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen finishes itself once it hands over to MainActivity.
        MainActivity main = next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        GridView grid = main.findViewById(R.id.gridview);
        // Logged out: the blank permission mask shows the questionnaire entry alone.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("问卷系统", ((MainMenuItem) grid.getAdapter().getItem(0)).getName());
    }

    /** Launches against a server offering version 2 (the app is 1) and returns its update dialog. */
    private AlertDialog updateDialog(int updateFlag, WelcomeActivity[] welcome) {
        // A version above the app's 1 raises the dialog. With flag 1, cancel closes the app; with
        // flag 0, skip goes on to the menu.
        server.state.appVersion = 2;
        server.state.updateFlag = updateFlag;
        welcome[0] = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dialog appears only after the version check answers, so it is polled for rather than
        // read at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A dialog button: its listener runs from a message on the main looper. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forcedUpdateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        // A one-element array lets updateDialog pass back the welcome activity it builds along
        // with the dialog it returns.
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        AlertDialog dialog = updateDialog(1, welcome);
        // The forced dialog's message is the wMessage string, a newline, then the server's
        // numbered release notes.
        assertEquals(welcome[0].getString(R.string.wMessage) + "\n1.修复已知问题\n2.优化界面显示",
                shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Confirming starts UpdateService and finishes the welcome screen. The service is not run
        // by itself here, so it is built below from the recorded start intent.
        Intent start = shadowOf(welcome[0]).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertTrue(welcome[0].isFinishing());

        // startCommand(0, 1) passes flags 0 and start id 1.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        Intent[] installer = new Intent[1];
        // The download finishes asynchronously; the assignment inside the lambda keeps the install
        // intent once the service starts it.
        waitFor(() -> (installer[0] = shadowOf(service).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The installer gets a content URI with the read-grant flag, and the bytes read back
        // through the content resolver must equal the server's package.
        assertEquals("content", installer[0].getData().getScheme());
        assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = service.getContentResolver().openInputStream(installer[0].getData())) {
            assertArrayEquals(server.state.apk, in.readAllBytes());
        }
    }

    @Test
    public void cancellingAForcedUpdateStopsTheServiceAndCloses() {
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        click(updateDialog(1, welcome), DialogInterface.BUTTON_NEGATIVE);
        // The stop of UpdateService is read from the application's shadow.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(UpdateService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(welcome[0].isFinishing());
    }

    @Test
    public void skippingAnOptionalUpdateGoesOnToTheMainMenu() {
        WelcomeActivity[] welcome = new WelcomeActivity[1];
        AlertDialog dialog = updateDialog(0, welcome);
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(welcome[0].getString(R.string.wMessage2)));
        assertEquals("跳过", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Skipping leads on to the main menu, the same as a launch with no update.
        next(welcome[0], MainActivity.class);
    }

    @Test
    public void failedVersionCheckShowsTheReasonAndCloses() {
        // With the server down, the version check fails, and the welcome screen toasts a message
        // starting 通讯异常 and finishes without opening the menu.
        server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(welcome::isFinishing);
        // Passing the toast text as the assertion message shows the actual text if the prefix does
        // not match.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("通讯异常"));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }
}
