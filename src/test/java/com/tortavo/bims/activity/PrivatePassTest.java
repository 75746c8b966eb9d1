/*
 * Exercises the privacy PIN screens: setting a first PIN from the dialog the main screen shows
 * after login, and changing the PIN from Settings. Helpers feed digits into a GridPasswordView
 * through its first child, erase with DEL key events, and store the user locally before the change
 * flow starts. Each flow first requests a verification code, reads it back from the server with
 * lastCode, fills the grids and submits. The tests then check the toasts, whether the screen
 * finishes, and the secretPwd the server holds for the user.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.gridpasswordview.GridPasswordView;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AesCrypto;

import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** The privacy password: first set (from the main menu's prompt) and change (from Settings). */
public class PrivatePassTest extends BimsTestBase {

    /** Types digits into the grid's input cell one key at a time, as the soft keyboard does. */
    static void typeGrid(GridPasswordView grid, String digits) {
        // Child 0 is taken to be the grid's input EditText; each single-character append fires its
        // own text change, as separate key presses would.
        EditText input = (EditText) grid.getChildAt(0);
        for (char c : digits.toCharArray()) {
            input.append(String.valueOf(c));
        }
    }

    /**
     * Only ACTION_DOWN DEL events are sent, one per digit to erase; a count of 1 removes the last
     * typed digit.
     */
    static void deleteGrid(GridPasswordView grid, int times) {
        for (int i = 0; i < times; i++) {
            grid.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /** Keeps the logged-in user in tb_user, as the login screen does. */
    static void remember(String name) {
        UserEntity user = new UserEntity();
        user.setName(name);
        user.setPasswd("Bims1234");
        new LocalStoreImpl(RuntimeEnvironment.getApplication()).insert(user);
    }

    @Test
    public void setFromMainPromptThenLoginReportsIt() {
        loginAs("lisi", "Bims1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The positive button of the dialog raised during the main screen's setup leads on to the
        // PIN-setting screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        PrivatePassActivity set = next(main, PrivatePassActivity.class);
        // Back asks before leaving, and the screen stays.
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A back press is sent as a full down and up pair; the checks after it need a new dialog
        // on screen and an activity that is not finishing.
        set.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        set.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(set.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        set.getCodeText.performClick();
        // The code button is expected to go GONE once the request has gone out, which is the point
        // where lastCode has a code to return.
        waitFor(() -> set.getCodeText.getVisibility() == View.GONE);
        typeGrid(set.passwordGrid, "246810");
        // The repeat entry differs from the first only in its last digit (246811 against 246810),
        // so the submit must be refused with the mismatch message and no secretPwd stored.
        typeGrid(set.repeatPasswordGrid, "246811");
        set.captchaInput.setText(server.lastCode("lisi"));
        assertTrue(set.submitButton.isEnabled());
        set.submitButton.performClick();
        assertEquals(set.getString(R.string.newPasswordErrorInfo), ShadowToast.getTextOfLatestToast());
        assertNull(server.state.user("lisi").secretPwd);

        // With one digit erased the repeat grid holds five digits and submit turns disabled;
        // typing 0 then makes it 246810, matching the first grid.
        deleteGrid(set.repeatPasswordGrid, 1);
        assertFalse(set.submitButton.isEnabled());
        typeGrid(set.repeatPasswordGrid, "0");
        set.submitButton.performClick();
        waitFor(set::isFinishing);
        assertEquals("隐私密码设置成功", ShadowToast.getTextOfLatestToast());
        next(set, MainActivity.class);
        // A fresh login must now report the PIN as set through its config's active flag.
        assertTrue(loginAs("lisi", "Bims1234").getConfig().isActive());
    }

    /** Opens the change screen from Settings, fetches the code and types old, new, new. */
    ChangePriPassActivity change(String oldPin, String newPin) {
        loginAs("zhangsan", "Bims1234");
        remember("zhangsan");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_private).performClick();
        ChangePriPassActivity change = next(settings, ChangePriPassActivity.class);
        // The code is requested and the button awaited before any grid is filled; old, new and
        // repeat are typed in that order, and the confirm button must be enabled before the click.
        change.getCodeView.performClick();
        waitFor(() -> change.getCodeView.getVisibility() == View.GONE);
        typeGrid(change.baseGridPassword, oldPin);
        typeGrid(change.newGridPassword, newPin);
        typeGrid(change.repeatGridPassword, newPin);
        change.verifyCodeEdit.setText(server.lastCode("zhangsan"));
        assertTrue(change.confirmButton.isEnabled());
        change.confirmButton.performClick();
        return change;
    }

    @Test
    public void changeWithTheOldPin() throws Exception {
        ChangePriPassActivity change = change("123456", "112233");
        waitFor(change::isFinishing);
        assertEquals("隐私密码修改成功", ShadowToast.getTextOfLatestToast());
        // The stored hash and private key now answer to the new PIN.
        User u = server.state.user("zhangsan");
        // The expected hash is rebuilt as SHA-256 over the decoded salt followed by the PIN's
        // UTF-8 bytes, then Base64-encoded, to compare with secretPwd.
        byte[] salt = Base64.getDecoder().decode(u.salt);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(salt);
        sha.update("112233".getBytes("UTF-8"));
        assertEquals(Base64.getEncoder().encodeToString(sha.digest()), u.secretPwd);
        // The result is not used; this step passes only if decrypting with the new PIN completes
        // without an exception.
        AesCrypto.decrypt(Base64.getDecoder().decode(u.privateKey), "112233");
    }

    @Test
    public void changeWithAWrongOldPinIsRefused() {
        // The hash from before the attempt is kept so the test can show that the refusal left it
        // unchanged.
        String before = server.state.user("zhangsan").secretPwd;
        ChangePriPassActivity change = change("111111", "112233");
        // The refusal shows up as a toast after the server answers, so the test polls for it
        // instead of asserting right after the click.
        waitFor(() -> "原隐私密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals(before, server.state.user("zhangsan").secretPwd);
    }
}
