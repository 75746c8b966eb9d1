// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * The in-memory state shared by the areas, seeded from seed.xml (class path, next to this class)
 * and changed by the calls. Tests may read and set the public fields (lock on this object to be
 * safe: the server handles each call while holding it). An area with data of its own reads its
 * section of {@link #seed} or its own file with {@code State.load("seed-<area>.xml")} and keeps it
 * in its own fields.
 */
public final class State {

    /** Root element of seed.xml. */
    public final Element seed;

    /** checkVersion reply: the newest app versionCode, 1 = forced update, the "-"-separated notes. */
    public int appVersion;
    public int updateFlag;
    public String updateDetail;
    /** Bytes served at BimsStubServer.DOWNLOAD_PATH as the newer app package. */
    public byte[] apk;

    /** Fault text of a login by a must-reset user; equals the app's R.string.resetPasswordInfo. */
    public String resetPasswordInfo;

    /** By login name, in seed order. */
    public final Map<String, User> users = new LinkedHashMap<>();

    /** All notices by id, published or in approval (filled by NoticeArea from seed-notice.xml; the approvals area reads and moves them). */
    public final Map<Integer, Notice> notices = new LinkedHashMap<>();

    /** Meeting-room bookings by id (MeetingArea seeds, makes and cancels them; the approvals area reads them and moves their state: see Booking). */
    public final Map<Integer, Booking> bookings = new LinkedHashMap<>();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State() {
        seed = load("seed.xml");
        Element app = Request.child(seed, "app");
        appVersion = Request.toInt(app.getAttribute("version"), 1);
        updateFlag = Request.toInt(app.getAttribute("updateFlag"), 0);
        updateDetail = Request.text(app, "updateDetail");
        apk = Request.text(app, "package").getBytes(StandardCharsets.UTF_8);
        resetPasswordInfo = Request.text(Request.child(seed, "messages"), "resetPasswordInfo");
        for (Element e : Request.children(Request.child(seed, "users"), "user")) {
            User u = new User(e);
            users.put(u.loginName, u);
        }
    }

    /** Parses a seed file on the class path next to this class (stubserver/NAME); its root. */
    public static Element load(String name) {
        try (InputStream in = State.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("seed file not on the class path: stubserver/" + name);
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed file " + name, e);
        }
    }

    public User user(String loginName) {
        return loginName == null ? null : users.get(loginName);
    }

    /** The user of that login name; an unknown one is refused with the server's fault. */
    public User existing(String loginName) {
        User u = user(loginName);
        if (u == null) {
            throw new SoapFaultException("用户不存在");
        }
        return u;
    }

    /** The user whose login name and password match; else the server's fault. */
    public User signedIn(String loginName, String password) {
        User u = user(loginName);
        if (u == null || !u.password.equals(password)) {
            throw new SoapFaultException("用户名或密码错误");
        }
        return u;
    }

    public User userById(int id) {
        for (User u : users.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByStaffId(int staffId) {
        for (User u : users.values()) {
            if (u.staffId == staffId) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new random 4-digit code for (loginName, action) and prints it (the SMS). */
    public String issueCode(String loginName, String action) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(loginName + "|" + action, code);
        lastCodes.put(loginName, code);
        System.out.println("[bims-stub] SMS to " + loginName + " (" + action + "): " + code);
        return code;
    }

    /** True when code is the one issued for (loginName, action); a matching code is used up. */
    public boolean takeCode(String loginName, String action, String code) {
        String key = loginName + "|" + action;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The last code issued to loginName for any action, or null. */
    public String lastCode(String loginName) {
        return lastCodes.get(loginName);
    }
}
