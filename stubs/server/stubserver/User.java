// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import org.w3c.dom.Element;

/**
 * A user account with its staff record, seeded from a {@code <user>} of seed.xml and changed by
 * the account calls. {@link #seed} keeps the seed element, so another area can read attributes of
 * its own (e.g. {@code approver="true"}) without a new field here.
 */
public final class User {

    public int id;
    public String loginName;
    public String password;
    /** Login is refused with State.resetPasswordInfo until setNewPassword succeeds. */
    public boolean mustReset;
    /** 6 chars 0/1: salary, questionnaire, system verify, station/dine, notice, meeting. */
    public String permissions;
    /** 1 phone, 2 mail, 3 both, other = none. */
    public int receiveMode;

    public int staffId;
    /** 1 man, 2 woman. */
    public int gender;
    public String staffName;
    public String hrNumber;
    public String phone;
    public String mail;
    public String subCompany;
    public String department;
    public String hrGroup;

    /** Privacy password, exactly as the app sent them (Base64 texts); secretPwd null = not set. */
    public String secretPwd;
    public String pubKey;
    public String privateKey;
    public String salt;

    public final Element seed;

    User(Element e) {
        seed = e;
        id = Request.toInt(e.getAttribute("id"), 0);
        loginName = e.getAttribute("loginName");
        password = e.getAttribute("password");
        mustReset = Boolean.parseBoolean(e.getAttribute("mustReset"));
        permissions = e.getAttribute("permissions");
        receiveMode = Request.toInt(e.getAttribute("receiveMode"), 0);
        Element s = Request.child(e, "staff");
        staffId = Request.toInt(s.getAttribute("id"), 0);
        gender = Request.toInt(s.getAttribute("gender"), 1);
        staffName = s.getAttribute("name");
        hrNumber = s.getAttribute("hrNumber");
        phone = s.getAttribute("phone");
        mail = s.hasAttribute("mail") ? s.getAttribute("mail") : null;
        subCompany = s.getAttribute("subCompany");
        department = s.getAttribute("department");
        hrGroup = s.getAttribute("hrGroup");
    }
}
