/*
 * Covers login through UserLoginActivity against the stub server. The cases are the SMS-code flow
 * from the main menu, the screen's own input checks, the server's refusals and forced reset, and
 * auto-login from WelcomeActivity with the saved credentials. The static logIn helper walks the
 * full successful path and returns the menu it lands on. tapLogin resets the application-wide
 * start time that the screen's guard against double taps reads, so repeated taps in one test all
 * register. Results are checked in ApplicationVariable's user code, SharedPreferences, the local
 * store and toasts.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.LocalStoreImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BimsStubServer;

/** Log in from the main menu's user icon with the SMS code; the screen's and the server's refusals; auto-login. */
public class LoginTest extends BimsTestBase {

    /**
     * Logs in on the login screen opened by the main menu's user icon, as a user new to this phone
     * (so the SMS code is asked for), and returns the main menu the login goes to.
     */
    static MainActivity logIn(BimsStubServer server, String name, String password) {
        // The menu is built fresh, so its user icon opens the login screen, which next then takes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.userInfoIcon).performClick();
        UserLoginActivity login = next(main, UserLoginActivity.class);
        login.userNameInput.setText(name);
        // Focus moves to the password field before it is filled, as it would for a user typing.
        login.passwordInput.requestFocus();
        login.passwordInput.setText(password);
        assertEquals(View.VISIBLE, login.captchaLayout.getVisibility());
        // Requesting a code swaps the button for a countdown whose text ends with the reget
        // string. The timer is then cancelled so it does not keep ticking into the later steps.
        login.getCaptchaButton.performClick();
        waitFor(() -> login.captchaTimerText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.getCaptchaButton.getVisibility());
        assertTrue(login.captchaTimerText.getText().toString().endsWith(login.getString(R.string.reget)));
        login.captchaTimer.cancel();
        // lastCode reads the code the stub server issued for that name, so the login sends the
        // matching captcha.
        login.captchaInput.setText(server.lastCode(name));
        login.login(null);
        return next(login, MainActivity.class);
    }

    /** A tap on the login button, after the screen's guard against double taps has lapsed. */
    private static void tapLogin(UserLoginActivity login) {
        // A start time of zero makes the previous tap look long past, so this tap is not dropped.
        ApplicationVariable.getInstance().setStartTime(0);
        login.login(null);
    }

    private static void waitForToast(String text) {
        // The server's refusals arrive after a request, so their toasts are polled for rather than
        // read at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginWithSmsCodeStoresTheUserAndReturnsToTheMenu() {
        MainActivity main = logIn(server, "zhangsan", "Bims1234");
        // The session user code, the userName preference and the local store's password all hold
        // the new login.
        assertEquals("zhangsan", ApplicationVariable.getInstance().getUserCode());
        assertEquals("zhangsan", main.getSharedPreferences("userName", Context.MODE_PRIVATE).getString("userName", ""));
        LocalStoreImpl store = new LocalStoreImpl(main);
        assertEquals("Bims1234", store.find("zhangsan").getPasswd());
        store.close();
        // The menu now shows what the user's permissions allow, and the user icon leads to settings.
        assertEquals(6, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(main.getString(R.string.settingIcon), ((TextView) main.findViewById(R.id.userInfoIcon)).getText().toString());
    }

    @Test
    public void loginRefusals() {
        // The refusals come in order: no name, no password, wrong password, then a wrong captcha.
        // The first two come from the screen itself, so their toasts are read at once.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tapLogin(login);
        assertEquals(login.getString(R.string.userNameInfo), ShadowToast.getTextOfLatestToast());
        login.userNameInput.setText("zhangsan");
        tapLogin(login);
        assertEquals(login.getString(R.string.passwordInfo), ShadowToast.getTextOfLatestToast());
        login.passwordInput.setText("Wrong999");
        tapLogin(login);
        waitForToast("用户名或密码错误");
        login.passwordInput.setText("Bims1234");
        login.captchaInput.setText("0000");
        tapLogin(login);
        waitForToast("验证码错误");
        // After every refusal there is still no user in the session.
        assertEquals(null, ApplicationVariable.getInstance().getUserCode());
    }

    @Test
    public void forcedResetOpensTheResetScreenForThatUser() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.userNameInput.setText("wangwu");
        login.passwordInput.setText("Bims1234");
        tapLogin(login);
        String reason = login.getString(R.string.resetPasswordInfo);
        // The dialog is polled until it carries the reset message, since it appears only after the
        // server answers.
        waitFor(() -> reason.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog opens the reset screen with the user name already filled in.
        StartTest.click(dialog, DialogInterface.BUTTON_POSITIVE);
        SetNewPasswordActivity reset = next(login, SetNewPasswordActivity.class);
        assertEquals("wangwu", reset.userNameEdit.getText().toString());
    }

    @Test
    public void savedUserLogsInAtStartAndARefusedOneStillReachesTheMenu() {
        logIn(server, "zhangsan", "Bims1234");
        // A new start: the session is empty, the saved name and password remain.
        ApplicationVariable.getInstance().setUserCode(null);
        // The welcome screen logs in with the saved name and password and goes on to the main
        // menu.
        MainActivity main = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        assertEquals("zhangsan", ApplicationVariable.getInstance().getUserCode());
        assertEquals(main.getString(R.string.settingIcon), ((TextView) main.findViewById(R.id.userInfoIcon)).getText().toString());

        ApplicationVariable.getInstance().setUserCode(null);
        // Changing the password in the stub's state makes the saved one wrong. The start still
        // reaches the menu, but with a failure toast and no user in the session.
        synchronized (server.state) {
            server.state.user("zhangsan").password = "Changed99";
        }
        next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
        assertEquals("自动登录失败用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ApplicationVariable.getInstance().getUserCode());
    }
}
