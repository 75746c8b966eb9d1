// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Element;

/**
 * Start and account: checkVersion (surveyService), the app package download, and the
 * accountService methods (SMS code, login, login password, personal info, privacy password).
 *
 * <p>Privacy password, as the app makes it: salt = B64(32-byte token), secretPwd =
 * B64(SHA-256(token || PIN)), pubKey = B64(X.509 RSA public key), privateKey = B64(AES-256/CBC/
 * PKCS#7, zero IV, key = PIN UTF-8 zero-padded to 32 bytes, over token || PKCS#8 private key),
 * keySign = B64(RSA PKCS#1 v1.5 private-key block over the bare SHA-256 digest) = NONEwithRSA.
 * Base64 is the standard alphabet with padding, no line breaks.
 */
final class AccountArea {

    private final State state;

    AccountArea(BimsStubServer server) {
        state = server.state;
        for (User u : state.users.values()) {
            String pin = u.seed.getAttribute("privacyPin");
            if (!pin.isEmpty()) {
                seedPrivacyPassword(u, pin);
            }
        }
        server.get(BimsStubServer.DOWNLOAD_PATH, "application/vnd.android.package-archive", () -> state.apk);
        server.on("checkVersion", this::checkVersion);
        server.on("getIdentifyingCode", this::getIdentifyingCode);
        server.on("login", this::login);
        server.on("setNewPassword", this::setNewPassword);
        server.on("updatePersonalAccountInfo", this::updatePersonalAccountInfo);
        server.on("getPrivateKey", this::getPrivateKey);
        server.on("setSecretPassword", this::setSecretPassword);
        server.on("modifySecretPassword", this::modifySecretPassword);
    }

    /** oldAppVersion, systemPlatform -> return{appVersion, updateFgId, updateDetail}. */
    private List<?> checkVersion(Request req) {
        return List.of(Rec.of("appVersion", state.appVersion, "updateFgId", state.updateFlag,
                "updateDetail", state.updateDetail));
    }

    /** loginName, actionName -> a text return; the code goes to stdout (the SMS). */
    private List<?> getIdentifyingCode(Request req) {
        User u = state.existing(req.text("loginName"));
        String action = req.text("actionName");
        if (action == null || action.isEmpty()) {
            throw new SoapFaultException("验证码类型为空");
        }
        state.issueCode(u.loginName, action);
        return List.of("success");
    }

    /** loginUser{loginName, password, captcha?} -> return{id, receiveMode, staffInfo, permissions, setSecretPassword}. */
    private List<?> login(Request req) {
        Element lu = req.child("loginUser");
        User u = state.signedIn(Request.text(lu, "loginName"), Request.text(lu, "password"));
        String captcha = Request.text(lu, "captcha");
        if (captcha != null && !captcha.isEmpty() && !state.takeCode(u.loginName, "login_captcha", captcha)) {
            throw new SoapFaultException("验证码错误");
        }
        if (u.mustReset) {
            throw new SoapFaultException(state.resetPasswordInfo);
        }
        Rec staff = Rec.of("id", u.staffId, "gender", Rec.of("id", u.gender),
                "subCompany", Rec.of("name", u.subCompany), "department", Rec.of("name", u.department),
                "hrGroup", Rec.of("name", u.hrGroup), "staffName", u.staffName, "hrNumber", u.hrNumber,
                "csTelephoneNumber", u.phone, "mailAddress", u.mail);
        return List.of(Rec.of("id", u.id, "receiveMode", Rec.of("id", u.receiveMode), "staffInfo", staff,
                "permissions", u.permissions, "setSecretPassword", u.secretPwd != null));
    }

    /** loginUser{loginName, password = the new one, captcha = the password_captcha code} -> "success". */
    private List<?> setNewPassword(Request req) {
        Element lu = req.child("loginUser");
        User u = state.existing(Request.text(lu, "loginName"));
        String password = Request.text(lu, "password");
        if (!state.takeCode(u.loginName, "password_captcha", Request.text(lu, "captcha"))) {
            throw new SoapFaultException("验证码错误");
        }
        if (password == null || password.isEmpty()) {
            throw new SoapFaultException("新密码为空");
        }
        u.password = password;
        u.mustReset = false;
        return List.of("success");
    }

    /** loginUser{loginName (the new one), id, receiveMode{id}, staffInfo{mailAddress, csTelephoneNumber}}, oldPassword -> "success". */
    private List<?> updatePersonalAccountInfo(Request req) {
        Element lu = req.child("loginUser");
        User u = state.userById(Request.toInt(Request.text(lu, "id"), -1));
        if (u == null) {
            u = state.existing(Request.text(lu, "loginName"));
        }
        String oldPassword = req.text("oldPassword");
        if (oldPassword != null && !oldPassword.isEmpty() && !oldPassword.equals(u.password)) {
            throw new SoapFaultException("密码错误");
        }
        String loginName = Request.text(lu, "loginName");
        if (loginName != null && !loginName.isEmpty() && !loginName.equals(u.loginName)) {
            if (state.user(loginName) != null) {
                throw new SoapFaultException("登录名已存在");
            }
            state.users.remove(u.loginName);
            u.loginName = loginName;
            state.users.put(loginName, u);
        }
        // PersonalAccountRequest: receiveMode{id} (1 phone, 2 mail, 3 both; 0 = none chosen).
        u.receiveMode = Request.toInt(Request.text(Request.child(lu, "receiveMode"), "id"), 0);
        Element staff = Request.child(lu, "staffInfo");
        String mail = Request.text(staff, "mailAddress");
        String phone = Request.text(staff, "csTelephoneNumber");
        if (mail != null) {
            u.mail = mail;
        }
        if (phone != null) {
            u.phone = phone;
        }
        return List.of("success");
    }

    /** loginName, password -> return{privateKey, salt} as stored by setSecretPassword. */
    private List<?> getPrivateKey(Request req) {
        User u = state.signedIn(req.text("loginName"), req.text("password"));
        if (u.secretPwd == null) {
            throw new SoapFaultException("未设置隐私密码");
        }
        return List.of(Rec.of("privateKey", u.privateKey, "salt", u.salt));
    }

    /** loginName, secretPwd, pubKey, privateKey, salt, keySign, verifyCode -> return{success, resultMsg}. */
    private List<?> setSecretPassword(Request req) {
        User u = state.existing(req.text("loginName"));
        String secretPwd = req.text("secretPwd");
        String pubKey = req.text("pubKey");
        String privateKey = req.text("privateKey");
        String salt = req.text("salt");
        String signed = u.loginName + secretPwd + pubKey + privateKey + salt;
        if (!verify(pubKey, signed, req.text("keySign"))) {
            return Rec.result(false, "签名校验失败");
        }
        if (!state.takeCode(u.loginName, "setSecretPassword", req.text("verifyCode"))) {
            return Rec.result(false, "验证码错误");
        }
        u.secretPwd = secretPwd;
        u.pubKey = pubKey;
        u.privateKey = privateKey;
        u.salt = salt;
        return Rec.result(true, "设置成功");
    }

    /** loginName, oldSecretPwd, newSecretPwd, newPrivateKey, newKeySign, verifyCode, salt -> return{success, resultMsg}. */
    private List<?> modifySecretPassword(Request req) {
        User u = state.existing(req.text("loginName"));
        String oldSecretPwd = req.text("oldSecretPwd");
        String newSecretPwd = req.text("newSecretPwd");
        String newPrivateKey = req.text("newPrivateKey");
        String salt = req.text("salt");
        if (u.secretPwd == null) {
            return Rec.result(false, "未设置隐私密码");
        }
        if (!u.secretPwd.equals(oldSecretPwd)) {
            return Rec.result(false, "原隐私密码错误");
        }
        if (!verify(u.pubKey, u.loginName + oldSecretPwd + newSecretPwd + salt + newPrivateKey, req.text("newKeySign"))) {
            return Rec.result(false, "签名校验失败");
        }
        if (!state.takeCode(u.loginName, "resetSecretPassword", req.text("verifyCode"))) {
            return Rec.result(false, "验证码错误");
        }
        u.secretPwd = newSecretPwd;
        u.privateKey = newPrivateKey;
        u.salt = salt;
        return Rec.result(true, "修改成功");
    }



    /** True when keySign (B64) is the NONEwithRSA signature of SHA-256(text UTF-8) by the key of pubKey (B64 X.509). */
    static boolean verify(String pubKey, String text, String keySign) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pubKey)));
            Signature sig = Signature.getInstance("NONEwithRSA");
            sig.initVerify(key);
            sig.update(sha256(text.getBytes(StandardCharsets.UTF_8)));
            return sig.verify(Base64.getDecoder().decode(keySign));
        } catch (Exception e) {
            return false;
        }
    }

    /** Sets u's privacy password to pin, making what the app's first-set screen would send. */
    static void seedPrivacyPassword(User u, String pin) {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            KeyPair pair = gen.generateKeyPair();
            byte[] token = new byte[32];
            new SecureRandom().nextBytes(token);
            byte[] pinBytes = pin.getBytes(StandardCharsets.UTF_8);
            byte[] key = new byte[32];
            System.arraycopy(pinBytes, 0, key, 0, Math.min(pinBytes.length, 32));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            Base64.Encoder b64 = Base64.getEncoder();
            u.salt = b64.encodeToString(token);
            u.secretPwd = b64.encodeToString(sha256(concat(token, pinBytes)));
            u.pubKey = b64.encodeToString(pair.getPublic().getEncoded());
            u.privateKey = b64.encodeToString(aes.doFinal(concat(token, pair.getPrivate().getEncoded())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
