/*
 * Calls AccountServiceImpl directly, with no screen, against the test server set up by
 * BimsTestBase. Each call returns a MeetingRoomDetailEntity whose getResult status holds success
 * and a message, while its other parts carry the payload. The tests cover the version check, a
 * login that fills the ApplicationVariable session, refused logins whose labels carry the server's
 * fault text, and a stopped server.
 */
package com.tortavo.bims.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingDetailEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

import org.junit.Test;

/** BimsSoapClient through AccountServiceImpl, over the ksoap2 stand-in, against the stand-in server. */
public class AccountServiceImplTest extends BimsTestBase {

    @Test
    public void versionCheckReturnsTheServersVersion() {
        server.state.appVersion = 7;
        server.state.updateFlag = 1;
        MeetingRoomDetailEntity entity = new AccountServiceImpl().checkVersion(1);
        assertTrue(entity.getResult().isChecked());
        // The version check reuses entity fields: the server's version comes back in extra.kind
        // and its update flag in extra.count.
        assertEquals(7, entity.getExtra().getKind());
        assertEquals(1, entity.getExtra().getCount());
    }

    @Test
    public void loginReturnsTheUsersDetailsAndFillsTheSession() {
        // The arguments are the login name, the password, a verification code, and a flag saying
        // whether that code is checked; false skips the check.
        MeetingRoomDetailEntity entity = new AccountServiceImpl().loginAndSave("zhangsan", "Bims1234", "", false);
        assertTrue(entity.getResult().isChecked());
        MeetingDetailEntity user = ApplicationVariable.getInstance().getCurrentUser();
        assertEquals("zhangsan", ApplicationVariable.getInstance().getUserCode());
        // The display name is read through getCode and the department through getHeading.
        assertEquals("张三", user.getCode());
        assertEquals(2001, user.getRank());
        assertEquals("信息部", user.getHeading());
        assertEquals("111111", ApplicationVariable.getInstance().getMenuFlags());
        assertTrue(user.isActive());
    }

    @Test
    public void refusedLoginsCarryTheServersFaultText() {
        StatusEntity wrongPassword = new AccountServiceImpl().loginAndSave("zhangsan", "nope", "", false).getResult();
        assertFalse(wrongPassword.isChecked());
        assertEquals("用户名或密码错误", wrongPassword.getLabel());
        // A refused login leaves the session's user code null.
        assertEquals(null, ApplicationVariable.getInstance().getUserCode());
        // The code travels inside the nested LoginRequest: the server reads and checks it.
        StatusEntity wrongCode = new AccountServiceImpl().loginAndSave("zhangsan", "Bims1234", "0000x", true).getResult();
        assertEquals("验证码错误", wrongCode.getLabel());
    }

    @Test
    public void noServerGivesTheConnectionMessage() {
        server.stop();
        StatusEntity result = new AccountServiceImpl().checkVersion(1).getResult();
        assertFalse(result.isChecked());
        // A connection failure comes back as a failed status whose label starts with 通讯异常, not as
        // an exception.
        assertTrue(result.getLabel(), result.getLabel().startsWith("通讯异常"));
    }
}
