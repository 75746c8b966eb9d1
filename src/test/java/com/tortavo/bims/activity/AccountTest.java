/*
 * Drives the account screens the way a user would, by clicking views and building the activities
 * they start. Each test runs against the fresh server from BimsTestBase. Results are checked twice
 * over: on screen through toasts and texts, and behind it through the local store and new logins.
 * The password helpers write straight to SetNewPasswordActivity's package-visible fields. They
 * then call submit, so each submit checks what is in the fields at that moment.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.service.impl.AccountServiceImpl;
import com.tortavo.bims.service.impl.LocalStoreImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings: log out, login password (forgotten / changed), personal info, About. */
public class AccountTest extends BimsTestBase {

    /**
     * The user icon on the main screen is the way into settings.
     */
    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.userInfoIcon).performClick();
        return next(main, SettingActivity.class);
    }

    private static String storedPassword(Context context, String name) {
        // The store is closed even when find or getPasswd throws.
        LocalStoreImpl store = new LocalStoreImpl(context);
        try {
            return store.find(name).getPasswd();
        } finally {
            store.close();
        }
    }

    private static boolean logsIn(String name, String password) {
        // A fresh login through the service, so a test can tell an accepted password from a
        // refused one.
        return new AccountServiceImpl().loginAndSave(name, password, "", false).getResult().isChecked();
    }

    /** Asks for the SMS code on the password screen and waits for its countdown. */
    private static void requestCode(SetNewPasswordActivity screen) {
        screen.captchaView.performClick();
        // The code is requested on a worker thread; the countdown label appears once the reply
        // arrives.
        waitFor(() -> screen.captchaTimeView.getVisibility() == View.VISIBLE);
        // Cancelled at once, so its ticks do not run during the rest of the test.
        screen.countdownTimer.cancel();
    }

    private static void submit(SetNewPasswordActivity screen, String password, String repeat) {
        screen.newPasswordEdit.setText(password);
        ((EditText) screen.findViewById(R.id.setPasswordRepeatPassword)).setText(repeat);
        // Called directly with a null view, as its click handler.
        screen.submit(null);
    }

    @Test
    public void logOutClearsTheSavedPasswordAndTheNextStartStaysLoggedOut() {
        SettingActivity settings = openSettings(LoginTest.logIn(server, "zhangsan", "Bims1234"));
        settings.findViewById(R.id.tv_exitAccount).performClick();
        // The confirmation screen is started synchronously by the click, so no wait is needed.
        Intent confirm = shadowOf(settings).getNextStartedActivity();
        UserExitActivity exit = Robolectric.buildActivity(UserExitActivity.class, confirm).setup().get();
        exit.findViewById(R.id.btn_exit_sure).performClick();
        assertTrue(exit.isFinishing());
        // Passes the confirmation screen's result back to settings, as the system would when it
        // finishes.
        shadowOf(settings).receiveResult(confirm, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        next(settings, MainActivity.class);
        assertEquals("", ApplicationVariable.getInstance().getUserCode());
        assertEquals("", storedPassword(settings, "zhangsan"));

        // A new start from the splash screen shows that being logged out lasts.
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        assertEquals("", ApplicationVariable.getInstance().getUserCode());
        assertEquals(main.getString(R.string.userIcon), ((TextView) main.findViewById(R.id.userInfoIcon)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.userNameInput.setText("lisi");
        login.findViewById(R.id.forgetPassword).performClick();
        SetNewPasswordActivity reset = next(login, SetNewPasswordActivity.class);
        assertEquals("lisi", reset.userNameEdit.getText().toString());
        requestCode(reset);
        // The server keeps the last code it issued for each user.
        reset.captchaEdit.setText(server.lastCode("lisi"));
        // Each bad password is rejected locally, one rule at a time: first the length of a
        // 4-character password, then a password of letters only, then two entries that differ.
        submit(reset, "Ab12", "Ab12");
        assertEquals(reset.getString(R.string.passwordLength), ShadowToast.getTextOfLatestToast());
        submit(reset, "abcdefgh", "abcdefgh");
        assertEquals(reset.getString(R.string.passwordRule), ShadowToast.getTextOfLatestToast());
        submit(reset, "Newpass99", "Newpass98");
        assertEquals(reset.getString(R.string.newPasswordErrorInfo), ShadowToast.getTextOfLatestToast());
        submit(reset, "Newpass99", "Newpass99");
        next(reset, UserLoginActivity.class);
        assertTrue(logsIn("lisi", "Newpass99"));
        assertFalse(logsIn("lisi", "Bims1234"));
    }

    @Test
    public void passwordChangedFromSettingsNeedsTheRightCodeAndIsSaved() {
        SettingActivity settings = openSettings(LoginTest.logIn(server, "zhangsan", "Bims1234"));
        settings.findViewById(R.id.rl_changePasswd).performClick();
        SetNewPasswordActivity change = next(settings, SetNewPasswordActivity.class);
        assertEquals("zhangsan", change.userNameEdit.getText().toString());
        // Coming from settings, the user name is filled in and cannot be edited.
        assertFalse(change.userNameEdit.isFocusable());
        requestCode(change);
        change.captchaEdit.setText("x");
        submit(change, "Changed12", "Changed12");
        // The code is checked by the server on a worker thread, so the test waits for its
        // rejection message in a toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        change.captchaEdit.setText(server.lastCode("zhangsan"));
        submit(change, "Changed12", "Changed12");
        next(change, UserLoginActivity.class);
        assertEquals("Changed12", storedPassword(change, "zhangsan"));
        assertTrue(logsIn("zhangsan", "Changed12"));
        assertFalse(logsIn("zhangsan", "Bims1234"));
    }

    @Test
    public void personalInfoIsKeptByTheServerAndShownAtTheNextLogin() {
        loginAs("lisi", "Bims1234");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // SettingActivity is built directly, since loginAs has already set the user.
        settings.findViewById(R.id.rl_personal).performClick();
        UserInfoSettingActivity info = next(settings, UserInfoSettingActivity.class);
        assertEquals("13800000002", info.phoneText.getText().toString());
        assertTrue(info.phoneCheck.isChecked());
        assertFalse(info.emailCheck.isChecked());
        info.rightButton.performClick();
        info.phoneCheck.setChecked(false);
        info.rightButton.performClick();
        // Unchecking both contact options is refused before anything is sent.
        assertEquals(info.getString(R.string.phoneAndEmailNotCheck), ShadowToast.getTextOfLatestToast());
        info.phoneCheck.setChecked(true);
        info.emailCheck.setChecked(true);
        info.emailInput.setText("lisi@");
        info.rightButton.performClick();
        assertEquals(info.getString(R.string.emailFormat), ShadowToast.getTextOfLatestToast());
        info.loginNameInput.setText("lisi2");
        info.emailInput.setText("lisi@example.com");
        info.rightButton.performClick();
        // Saving goes to the server; the screen becomes editable again once the reply is handled.
        waitFor(() -> info.editable);
        // The new login name is also kept locally under userName.
        assertEquals("lisi2", info.getSharedPreferences("userName", Context.MODE_PRIVATE).getString("userName", ""));

        MeetingDetailEntity user = loginAs("lisi2", "Bims1234").getConfig();
        assertEquals("lisi@example.com", user.getCaption());
        assertEquals(3, user.getSeats());
        // The rename reached the server: the new name logs in and the old one no longer does.
        assertFalse(logsIn("lisi", "Bims1234"));
    }

    @Test
    public void settingsShowThePrivacyStateAndAboutTheVersion() {
        loginAs("zhangsan", "Bims1234");
        SettingActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(settings.getString(R.string.changePriPass), ((TextView) settings.findViewById(R.id.tv_private)).getText().toString());
        // For zhangsan the privacy row shows its change text and the reset row is shown.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_reset).getVisibility());
        settings.findViewById(R.id.rl_about).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
    }
}
