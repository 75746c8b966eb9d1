// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Notices (noticeService): getNoticesPublishedWithApp and getNoticeContentByIdWithApp. All notices
 * (published or in approval) are seeded from seed-notice.xml into {@link State#notices}, which the
 * approvals area reads and moves (an approved notice gets published = true and shows here).
 */
final class NoticeArea {

    private final State state;

    NoticeArea(BimsStubServer server) {
        state = server.state;
        for (Element e : Request.children(State.load("seed-notice.xml"), "notice")) {
            Notice n = new Notice();
            n.id = Request.toInt(e.getAttribute("id"), 0);
            n.title = e.getAttribute("title");
            n.text = Request.text(e, "text");
            User creater = state.user(e.getAttribute("creater"));
            n.createrId = creater.id;
            n.createrName = creater.staffName;
            n.createDate = e.getAttribute("createDate");
            n.state = e.getAttribute("state");
            n.stateId = Request.toInt(e.getAttribute("stateId"), 0);
            n.startDateTime = e.getAttribute("startDateTime");
            n.endDate = e.getAttribute("endDate");
            n.checkLevel = Request.toInt(e.getAttribute("checkLevel"), 1);
            User first = state.user(e.getAttribute("firstChecker"));
            n.firstCheckerId = first == null ? 0 : first.id;
            n.firstCheckerName = first == null ? null : first.staffName;
            User second = state.user(e.getAttribute("secondChecker"));
            n.secondCheckerId = second == null ? 0 : second.id;
            n.secondCheckerName = second == null ? null : second.staffName;
            n.checkReason = e.hasAttribute("checkReason") ? e.getAttribute("checkReason") : null;
            n.published = Boolean.parseBoolean(e.getAttribute("published"));
            state.notices.put(n.id, n);
        }
        server.on("getNoticesPublishedWithApp", this::getNoticesPublished);
        server.on("getNoticeContentByIdWithApp", this::getNoticeContent);
    }

    /** loginName -> n x return{noticeTitle, id, startDateTime, isValid} of the published notices, newest first. */
    private List<?> getNoticesPublished(Request req) {
        state.existing(req.text("loginName"));
        List<Notice> published = new ArrayList<>();
        for (Notice n : state.notices.values()) {
            if (n.published) {
                published.add(n);
            }
        }
        published.sort((a, b) -> b.startDateTime.compareTo(a.startDateTime));
        List<Rec> out = new ArrayList<>();
        for (Notice n : published) {
            out.add(Rec.of("noticeTitle", n.title, "id", n.id, "startDateTime", n.startDateTime, "isValid", n.isValid()));
        }
        return out;
    }

    /**
     * noticeId, loginName -> return{noticeTitle, noticeText, startDateTime, isValid, checkReason}
     * of a published notice; checkReason carries the publisher the app shows ("发布者: ...").
     */
    private List<?> getNoticeContent(Request req) {
        state.existing(req.text("loginName"));
        Notice n = state.notices.get(Request.toInt(req.text("noticeId"), -1));
        if (n == null || !n.published) {
            throw new SoapFaultException("通知不存在或未发布");
        }
        return List.of(Rec.of("noticeTitle", n.title, "noticeText", n.text, "startDateTime", n.startDateTime,
                "isValid", n.isValid(), "checkReason", n.createrName));
    }
}
