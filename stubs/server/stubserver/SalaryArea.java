// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.w3c.dom.Element;

/**
 * Salary (salaryService): getSalary, from the rows of seed-salary.xml.
 *
 * <p>Each row's "|"-joined values are sent as salary = B64 of the UTF-8 text cut into chunks of
 * one RSA/ECB/OAEPWithSHA-1AndMGF1Padding input block of the public key the user registered with
 * setSecretPassword, each chunk encrypted on its own and the cipher blocks concatenated (the app's
 * RsaUtil.decryptWithPrivateKey reads it back block by block). The cipher comes from BouncyCastle
 * by name: the JDK's own RSA cipher reports a block size of 0.
 */
final class SalaryArea {

    private static final String OAEP = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";

    private final State state;
    /** The field names, "|"-joined, the same for every row. */
    private final String titles;
    private final List<Element> rows;

    SalaryArea(BimsStubServer server) {
        state = server.state;
        Element seed = State.load("seed-salary.xml");
        titles = Request.text(seed, "titles");
        rows = Request.children(Request.child(seed, "rows"), "row");
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        server.on("getSalary", this::getSalary);
    }

    /** loginName, password, startDate, endDate (yyyyMM), secretPassword -> n x return{month, title, salary}. */
    private List<?> getSalary(Request req) throws Exception {
        User u = state.signedIn(req.text("loginName"), req.text("password"));
        if (u.secretPwd == null) {
            throw new SoapFaultException("未设置隐私密码");
        }
        if (!u.secretPwd.equals(req.text("secretPassword"))) {
            throw new SoapFaultException("隐私密码错误");
        }
        String start = req.text("startDate");
        String end = req.text("endDate");
        List<Rec> out = new ArrayList<>();
        for (Element row : rows) {
            String month = row.getAttribute("month");
            if (u.loginName.equals(row.getAttribute("loginName"))
                    && month.compareTo(start) >= 0 && month.compareTo(end) <= 0) {
                out.add(Rec.of("month", month, "title", titles, "salary", encrypt(u.pubKey, Request.text(row))));
            }
        }
        return out;
    }

    /** B64 of text (UTF-8) encrypted chunk by chunk with OAEP under pubKey (B64 X.509). */
    static String encrypt(String pubKey, String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pubKey)));
        Cipher cipher = Cipher.getInstance(OAEP, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int block = cipher.getBlockSize();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
