// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Approvals ("system verify"): every item waiting for a decision with its state, level and current
 * approver, so that a decision moves it (off the approver's list, on to the next approver, or
 * ended approved/refused). SMS, SMS templates and questionnaires are seeded from
 * seed-approval.xml and kept here; announcements are the notices of {@link State#notices} (an
 * approved one is published); meeting-room requests are the bookings of {@link State#bookings}
 * waiting (审核中) for their checker (the meeting-room area serves their getMeegtingInfoById).
 *
 * <p>surveyService: queryCheckInfo, queryCheckerByLoginName, queryMessageInfoById,
 * queryQuestionnaireInfoById, checkQuestionnaireOrMessage; noticeService:
 * getNoticeDetailByIdWithApp, checkNoticeWithApp; meetingRoomService: editMeetingOrder.
 */
final class ApprovalArea {

    static final int FIRST_CHECK = 2, SECOND_CHECK = 3, APPROVED = 4, REFUSED = 5;

    /** One SMS (type 2), SMS template (1) or questionnaire (4); fixed texts stay in its seed element. */
    static final class Item {
        int type;
        int id;
        User creater;
        int level;
        int state;
        User firstChecker;
        User secondChecker;
        String failReason;
        Element seed;

        /** The user who must decide now; null once decided. */
        User approver() {
            return state == FIRST_CHECK ? firstChecker : state == SECOND_CHECK ? secondChecker : null;
        }

        String text(String attribute) {
            return seed.hasAttribute(attribute) ? seed.getAttribute(attribute) : null;
        }
    }

    private final State state;
    /** By type + ":" + id, in seed order. */
    final Map<String, Item> items = new LinkedHashMap<>();
    private final List<User> checkers = new ArrayList<>();

    ApprovalArea(BimsStubServer server) {
        state = server.state;
        Element seed = State.load("seed-approval.xml");
        for (Element e : Request.children(Request.child(seed, "checkers"), "checker")) {
            checkers.add(state.user(e.getAttribute("loginName")));
        }
        for (Element e : Request.children(seed, "item")) {
            Item it = new Item();
            it.seed = e;
            it.type = Request.toInt(e.getAttribute("type"), 0);
            it.id = Request.toInt(e.getAttribute("id"), 0);
            it.creater = state.user(e.getAttribute("creater"));
            it.level = Request.toInt(e.getAttribute("level"), 1);
            it.state = Request.toInt(e.getAttribute("state"), FIRST_CHECK);
            it.firstChecker = state.user(e.getAttribute("firstChecker"));
            it.secondChecker = state.user(e.getAttribute("secondChecker"));
            items.put(it.type + ":" + it.id, it);
        }
        server.on("queryCheckInfo", this::queryCheckInfo);
        server.on("queryCheckerByLoginName", this::queryCheckerByLoginName);
        server.on("queryMessageInfoById", this::queryMessageInfoById);
        server.on("queryQuestionnaireInfoById", this::queryQuestionnaireInfoById);
        server.on("checkQuestionnaireOrMessage", this::checkQuestionnaireOrMessage);
        server.on("getNoticeDetailByIdWithApp", this::getNoticeDetail);
        server.on("checkNoticeWithApp", this::checkNotice);
        server.on("editMeetingOrder", this::editMeetingOrder);
    }

    /** loginName -> n x return{objectId, createrName, objectType}: what waits for this user. */
    private List<?> queryCheckInfo(Request req) {
        User u = state.existing(req.text("loginName"));
        List<Rec> out = new ArrayList<>();
        for (Item it : items.values()) {
            if (it.approver() == u) {
                out.add(Rec.of("objectId", it.id, "createrName", it.creater.staffName, "objectType", it.type));
            }
        }
        for (Notice n : state.notices.values()) {
            if (noticeApprover(n) == u.id) {
                out.add(Rec.of("objectId", n.id, "createrName", n.createrName, "objectType", 6));
            }
        }
        for (Booking b : state.bookings.values()) {
            if (Booking.PENDING.equals(b.state) && u.loginName.equals(b.checker)) {
                out.add(Rec.of("objectId", b.id, "createrName", b.applicantName, "objectType", 5));
            }
        }
        return out;
    }

    /** loginName, objectType -> n x return{id, userName}: who may take the second check. */
    private List<?> queryCheckerByLoginName(Request req) {
        User u = state.existing(req.text("loginName"));
        List<Rec> out = new ArrayList<>();
        for (User c : checkers) {
            if (c != u) {
                out.add(Rec.of("id", c.id, "userName", c.staffName));
            }
        }
        return out;
    }

    /** id, objectType (1 template, 2 SMS) -> return{id, createDate, firstChecker, msgContent, msgState, sender, senderId, ...}. */
    private List<?> queryMessageInfoById(Request req) {
        int type = req.intText("objectType", 0);
        Item it = type == 1 || type == 2 ? items.get(type + ":" + req.intText("id", -1)) : null;
        if (it == null) {
            throw new SoapFaultException("短信不存在");
        }
        return List.of(Rec.of("id", it.id, "createDate", it.text("createDate"), "firstChecker", name(it.firstChecker),
                "msgContent", Request.text(it.seed, "content"), "msgState", it.state, "sender", it.creater.staffName,
                "senderId", it.creater.id, "secondChecker", it.secondChecker == null ? null : it.secondChecker.staffName,
                "msgTmpTitle", it.text("title"), "sendDate", it.text("sendDate"), "checkLevel", it.level));
    }

    /** id -> return{id, questionnaireTitle, questionnaireType, isNeedVerifyCode, createrName, ..., createrId}. */
    private List<?> queryQuestionnaireInfoById(Request req) {
        Item it = items.get("4:" + req.intText("id", -1));
        if (it == null) {
            throw new SoapFaultException("问卷不存在");
        }
        return List.of(Rec.of("id", it.id, "questionnaireTitle", it.text("title"),
                "questionnaireType", it.text("questionnaireType"), "isNeedVerifyCode", it.text("needVerifyCode"),
                "createrName", it.creater.staffName, "createDate", it.text("createDate"),
                "firstChecker", name(it.firstChecker),
                "secondChecker", it.secondChecker == null ? null : it.secondChecker.staffName,
                "startDate", it.text("startDate"), "endDate", it.text("endDate"), "questionnaireState", it.state,
                "remark", Request.text(it.seed, "remark"), "createrId", it.creater.id));
    }

    /**
     * loginName, objectType, id, failReason, checkId (next approver's id, 0 = none), checkResult
     * (1 pass, 2 refuse) -> return "success", or the text of the refusal.
     */
    private List<?> checkQuestionnaireOrMessage(Request req) {
        User u = state.existing(req.text("loginName"));
        Item it = items.get(req.intText("objectType", 0) + ":" + req.intText("id", -1));
        if (it == null) {
            return List.of("审核对象不存在");
        }
        if (it.approver() != u) {
            return List.of("该审核已处理或您不是当前审核人");
        }
        if (req.intText("checkResult", 0) == 2) {
            it.state = REFUSED;
            it.failReason = req.text("failReason");
        } else if (it.state == FIRST_CHECK && it.level == 2) {
            User next = state.userById(req.intText("checkId", 0));
            if (next == null) {
                return List.of("请指定二级审核人");
            }
            if (next == it.creater) {
                return List.of("审核人不能是创建人");
            }
            it.secondChecker = next;
            it.state = SECOND_CHECK;
        } else {
            it.state = APPROVED;
        }
        return List.of("success");
    }

    /** noticeId -> return{createrId, createrName, createDate, noticeTitle, state, stateId, endDate, firstCheckerName, noticeText, checkLevel}. */
    private List<?> getNoticeDetail(Request req) {
        Notice n = state.notices.get(req.intText("noticeId", -1));
        if (n == null) {
            throw new SoapFaultException("通告不存在");
        }
        return List.of(Rec.of("createrId", n.createrId, "createrName", n.createrName, "createDate", n.createDate,
                "noticeTitle", n.title, "state", n.state, "stateId", n.stateId, "endDate", n.endDate,
                "firstCheckerName", n.firstCheckerName == null ? "" : n.firstCheckerName, "noticeText", n.text,
                "checkLevel", n.checkLevel));
    }

    /**
     * noticeId, noticeState, secondCheckerId, checkReason, loginName -> "success". noticeState as
     * the app sends it: 9 approve (one level), 3 pass on to secondCheckerId, 6 approve at the second
     * level, 4 refuse at the first, 5 refuse at the second level. A decision that does not fit the
     * notice is refused with a fault.
     */
    private List<?> checkNotice(Request req) {
        User u = state.existing(req.text("loginName"));
        Notice n = state.notices.get(req.intText("noticeId", -1));
        if (n == null) {
            throw new SoapFaultException("通告不存在");
        }
        if (noticeApprover(n) != u.id) {
            throw new SoapFaultException("该审核已处理或您不是当前审核人");
        }
        int decision = req.intText("noticeState", 0);
        boolean first = n.stateId == FIRST_CHECK;
        if (decision == 3 && first && n.checkLevel == 2) {
            User next = state.userById(req.intText("secondCheckerId", 0));
            if (next == null) {
                throw new SoapFaultException("请指定二级审核人");
            }
            if (next.id == n.createrId) {
                throw new SoapFaultException("审核人不能是创建人");
            }
            n.secondCheckerId = next.id;
            n.secondCheckerName = next.staffName;
            n.stateId = SECOND_CHECK;
            n.state = "二级审核中";
        } else if (decision == 9 && first && n.checkLevel == 1 || decision == 6 && !first) {
            n.stateId = APPROVED;
            n.state = "已发布";
            n.published = true;
        } else if (decision == 4 && first || decision == 5 && !first) {
            n.stateId = REFUSED;
            n.state = "已拒绝";
            n.checkReason = req.text("checkReason");
        } else {
            throw new SoapFaultException("审核状态不符");
        }
        return List.of("success");
    }

    /**
     * mId, mCancelReason, mState ("2" approve, "3" refuse), loginName -> "success": the waiting
     * booking becomes 已预约, or 未通过 with the reason.
     */
    private List<?> editMeetingOrder(Request req) {
        User u = state.existing(req.text("loginName"));
        Booking b = state.bookings.get(req.intText("mId", -1));
        if (b == null) {
            throw new SoapFaultException("会议不存在");
        }
        if (!Booking.PENDING.equals(b.state) || !u.loginName.equals(b.checker)) {
            throw new SoapFaultException("该审核已处理或您不是当前审核人");
        }
        String decision = req.text("mState");
        if ("2".equals(decision)) {
            b.state = Booking.BOOKED;
        } else if ("3".equals(decision)) {
            b.state = Booking.REFUSED;
            b.cancelReason = req.text("mCancelReason");
        } else {
            throw new SoapFaultException("审核状态不符");
        }
        b.checker = null;
        return List.of("success");
    }

    /** User.id of who must decide on the notice now; 0 once decided. */
    private static int noticeApprover(Notice n) {
        return n.stateId == FIRST_CHECK ? n.firstCheckerId : n.stateId == SECOND_CHECK ? n.secondCheckerId : 0;
    }

    private static String name(User u) {
        return u == null ? "" : u.staffName;
    }
}
