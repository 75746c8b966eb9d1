// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Meeting rooms (meetingRoomService): places, rooms and the organisation tree from
 * seed-meeting.xml; the bookings in {@link State#bookings} (see {@link Booking}). Methods:
 * getStationField, findMeetingRooms, orderMeeting (refuses a time that overlaps a held booking of
 * the room), getOrganizations, findMembers, findMyOrders, cancleMeeting (frees the time), and
 * getMeegtingInfoById for any booking (the bookings screen's details and the approvals screen's
 * meeting-room request; editMeetingOrder belongs to the approvals area).
 */
final class MeetingArea {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private static final class Room {
        int id;
        int type;
        int place;
        String name;
        int persons;
        String tel;
        String manager;
        String managerPhone;
        int projection;
        int sound;
        int computer;
        int whiteBoard;
        /** Login name of the approver a booking waits for; null = booked at once. */
        String approver;
    }

    private final State state;
    /** Place id to name, in seed order. */
    private final Map<Integer, String> places = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** The root node of the organisation tree. */
    private final Element org;
    /** Staff id to the person element of the tree. */
    private final Map<Integer, Element> persons = new LinkedHashMap<>();

    MeetingArea(BimsStubServer server) {
        state = server.state;
        Element seed = State.load("seed-meeting.xml");
        for (Element e : Request.children(Request.child(seed, "places"), "place")) {
            places.put(Request.toInt(e.getAttribute("id"), 0), e.getAttribute("name"));
        }
        for (Element e : Request.children(Request.child(seed, "rooms"), "room")) {
            Room r = new Room();
            r.id = Request.toInt(e.getAttribute("id"), 0);
            r.type = Request.toInt(e.getAttribute("type"), 1);
            r.place = Request.toInt(e.getAttribute("place"), 0);
            r.name = e.getAttribute("name");
            r.persons = Request.toInt(e.getAttribute("persons"), 0);
            r.tel = e.getAttribute("tel");
            r.manager = e.getAttribute("manager");
            r.managerPhone = e.getAttribute("managerPhone");
            r.projection = Request.toInt(e.getAttribute("projection"), 0);
            r.sound = Request.toInt(e.getAttribute("sound"), 0);
            r.computer = Request.toInt(e.getAttribute("computer"), 0);
            r.whiteBoard = Request.toInt(e.getAttribute("whiteBoard"), 0);
            r.approver = e.hasAttribute("approver") ? e.getAttribute("approver") : null;
            rooms.put(r.id, r);
        }
        org = Request.child(Request.child(seed, "org"), "node");
        collectPersons(org, persons);
        for (Element e : Request.children(Request.child(seed, "bookings"), "booking")) {
            Booking b = new Booking();
            b.id = Request.toInt(e.getAttribute("id"), 0);
            for (String room : e.getAttribute("rooms").split(";")) {
                b.roomIds.add(Request.toInt(room, 0));
            }
            b.date = LocalDate.now().plusDays(Request.toInt(e.getAttribute("day").replace("+", ""), 0)).format(DAY);
            b.startTime = e.getAttribute("start");
            b.endTime = e.getAttribute("end");
            b.title = e.getTextContent().trim();
            b.applicantStaffId = Request.toInt(e.getAttribute("applicant"), 0);
            b.applicantName = staffName(b.applicantStaffId);
            b.mainMember = e.getAttribute("members");
            b.joinPersons = b.mainMember.isEmpty() ? 0 : b.mainMember.split(";").length;
            b.noteMember = Request.toInt(e.getAttribute("notify"), 0);
            b.state = e.getAttribute("state");
            b.checker = Booking.PENDING.equals(b.state) ? rooms.get(b.roomIds.get(0)).approver : null;
            state.bookings.put(b.id, b);
        }
        server.on("getStationField", this::getStationField);
        server.on("findMeetingRooms", this::findMeetingRooms);
        server.on("orderMeeting", this::orderMeeting);
        server.on("getOrganizations", this::getOrganizations);
        server.on("findMembers", this::findMembers);
        server.on("findMyOrders", this::findMyOrders);
        server.on("cancleMeeting", this::cancleMeeting);
        server.on("getMeegtingInfoById", this::getMeegtingInfoById);
    }

    /** staffId -> n x return{id, name}: the places. */
    private List<?> getStationField(Request req) {
        staffName(req.intText("staffId", 0));
        List<Rec> out = new ArrayList<>();
        places.forEach((id, name) -> out.add(Rec.of("id", id, "name", name)));
        return out;
    }

    /**
     * roomInfo{type (1 physical, 2 virtual, 0 both), field{id}, usablePersons, hasProjection,
     * hasSound, hasComputer, hasWhiteBoard (1 = needed), orderDate yyyyMMdd, ...} -> the rooms of
     * that place with the kind, size and devices asked for, each with its held bookings that day.
     */
    private List<?> findMeetingRooms(Request req) {
        Element info = req.child("roomInfo");
        String date = Request.text(info, "orderDate");
        if (date == null || !date.matches("\\d{8}")) {
            throw new SoapFaultException("请选择日期");
        }
        int type = Request.toInt(Request.text(info, "type"), 0);
        int place = Request.toInt(Request.text(Request.child(info, "field"), "id"), 0);
        int size = Request.toInt(Request.text(info, "usablePersons"), 0);
        List<Rec> out = new ArrayList<>();
        for (Room r : rooms.values()) {
            if ((type != 0 && r.type != type) || r.place != place || r.persons < size
                    || r.projection < Request.toInt(Request.text(info, "hasProjection"), 0)
                    || r.sound < Request.toInt(Request.text(info, "hasSound"), 0)
                    || r.computer < Request.toInt(Request.text(info, "hasComputer"), 0)
                    || r.whiteBoard < Request.toInt(Request.text(info, "hasWhiteBoard"), 0)) {
                continue;
            }
            List<Rec> meetings = new ArrayList<>();
            for (Booking b : sorted()) {
                if (b.holds() && b.roomIds.contains(r.id) && b.date.equals(date)) {
                    meetings.add(Rec.of("mApplicant", b.applicantName, "mStartTime", b.startTime,
                            "mEndTime", b.endTime, "mState", b.shownState(), "mTitle", b.title));
                }
            }
            out.add(Rec.of("mrId", r.id, "roomType", r.type, "mrName", r.name, "managerName", r.manager,
                    "managerPhone", r.managerPhone, "hasComputer", r.computer, "hasProjection", r.projection,
                    "hasSound", r.sound, "hasWhiteBoard", r.whiteBoard, "usablePersons", r.persons,
                    "mrTel", r.tel, "meetingInfos", meetings));
        }
        return out;
    }

    /**
     * meetingInfos{meetingRoom{id}, meetingDate, startTime, endTime, meetingTitle, joinPersons,
     * mainMember, applicant{id}, isNoteMember, secondMeetingInfo{id}} -> return{success, resultMsg}.
     * A room with an approver makes the booking wait (审核中) for that approver.
     */
    private List<?> orderMeeting(Request req) {
        Element m = req.child("meetingInfos");
        if (m == null) {
            return Rec.result(false, "没有预订信息");
        }
        Booking b = new Booking();
        b.roomIds.add(Request.toInt(Request.text(Request.child(m, "meetingRoom"), "id"), 0));
        int second = Request.toInt(Request.text(Request.child(m, "secondMeetingInfo"), "id"), 0);
        if (second != 0 && !b.roomIds.contains(second)) {
            b.roomIds.add(second);
        }
        b.date = Request.text(m, "meetingDate");
        b.startTime = Request.text(m, "startTime");
        b.endTime = Request.text(m, "endTime");
        b.title = Request.text(m, "meetingTitle");
        b.applicantStaffId = Request.toInt(Request.text(Request.child(m, "applicant"), "id"), 0);
        b.applicantName = staffName(b.applicantStaffId);
        b.joinPersons = Request.toInt(Request.text(m, "joinPersons"), 0);
        b.mainMember = Request.text(m, "mainMember") == null ? "" : Request.text(m, "mainMember");
        b.noteMember = Request.toInt(Request.text(m, "isNoteMember"), 0);
        if (b.date == null || !b.date.matches("\\d{8}") || b.startTime == null || !b.startTime.matches("\\d{4}")
                || b.endTime == null || !b.endTime.matches("\\d{4}") || b.startTime.compareTo(b.endTime) >= 0) {
            return Rec.result(false, "预订时间不正确");
        }
        if (b.title == null || b.title.isEmpty()) {
            return Rec.result(false, "请输入会议主题");
        }
        for (int id : b.roomIds) {
            Room r = rooms.get(id);
            if (r == null) {
                return Rec.result(false, "会议室不存在");
            }
            for (Booking other : state.bookings.values()) {
                if (other.overlaps(id, b.date, b.startTime, b.endTime)) {
                    return Rec.result(false, r.name + "该时间段已被预订");
                }
            }
            if (r.approver != null && b.checker == null) {
                b.checker = r.approver;
            }
        }
        b.state = b.checker != null ? Booking.PENDING : Booking.BOOKED;
        b.id = state.bookings.keySet().stream().max(Integer::compare).orElse(5000) + 1;
        state.bookings.put(b.id, b);
        if (b.noteMember == 1) {
            System.out.println("[bims-stub] notice of meeting " + b.id + " to " + b.mainMember);
        }
        return Rec.result(true, b.checker != null ? "已提交审核" : "预订成功");
    }

    /** staffId -> one return{id, groupTypeId, name, children*{...}}: the whole tree. */
    private List<?> getOrganizations(Request req) {
        staffName(req.intText("staffId", 0));
        return List.of(node(org));
    }

    /**
     * param (part of a name or hrNumber; empty = all), nodeId (0 = everyone), groupTypeId ->
     * n x return{name, id, hrNumber}: the people in that part of the tree.
     */
    private List<?> findMembers(Request req) {
        String param = req.text("param") == null ? "" : req.text("param").toLowerCase();
        int nodeId = req.intText("nodeId", 0);
        Element from = nodeId == 0 ? org : find(org, nodeId, req.intText("groupTypeId", 0));
        List<Rec> out = new ArrayList<>();
        if (from == null) {
            return out;
        }
        Map<Integer, Element> people = new LinkedHashMap<>();
        collectPersons(from, people);
        people.forEach((id, p) -> {
            if (p.getAttribute("name").toLowerCase().contains(param)
                    || p.getAttribute("hrNumber").toLowerCase().contains(param)) {
                out.add(Rec.of("name", p.getAttribute("name"), "id", id, "hrNumber", p.getAttribute("hrNumber")));
            }
        });
        return out;
    }

    /**
     * staffId -> n x return{id, meetingRoom{name}, meetingDate, startTime, endTime,
     * meetingState{content}, meetingTitle}: the bookings that staff member made.
     */
    private List<?> findMyOrders(Request req) {
        int staffId = req.intText("staffId", 0);
        staffName(staffId);
        List<Rec> out = new ArrayList<>();
        for (Booking b : sorted()) {
            if (b.applicantStaffId == staffId) {
                out.add(Rec.of("id", b.id, "meetingRoom", Rec.of("name", roomNames(b)), "meetingDate", b.date,
                        "startTime", b.startTime, "endTime", b.endTime,
                        "meetingState", Rec.of("content", b.shownState()), "meetingTitle", b.title));
            }
        }
        return out;
    }

    /** meetingId, staffId, cancleReason, isNoteMember -> return{success, resultMsg}. */
    private List<?> cancleMeeting(Request req) {
        Booking b = state.bookings.get(req.intText("meetingId", 0));
        if (b == null) {
            return Rec.result(false, "会议不存在");
        }
        if (b.applicantStaffId != req.intText("staffId", 0)) {
            return Rec.result(false, "只能取消自己预订的会议");
        }
        String shown = b.shownState();
        if (!Booking.BOOKED.equals(shown) && !Booking.PENDING.equals(shown)) {
            return Rec.result(false, "会议" + shown + "，不能取消");
        }
        b.state = Booking.CANCELLED;
        b.checker = null;
        b.cancelReason = req.text("cancleReason");
        b.noteMember = req.intText("isNoteMember", 0);
        if (b.noteMember == 1) {
            System.out.println("[bims-stub] notice of cancel of meeting " + b.id + " to " + b.mainMember);
        }
        return Rec.result(true, "取消成功");
    }

    /**
     * mId -> return{mId, mrTel, mTitle, mApplicant, mMainMember (names), mDateTime yyyy-MM-dd,
     * mTimeInfo HH:mm~HH:mm, mState, managerName, mrName, roomField, mJoins}.
     */
    private List<?> getMeegtingInfoById(Request req) {
        Booking b = state.bookings.get(req.intText("mId", 0));
        if (b == null) {
            throw new SoapFaultException("会议不存在");
        }
        Room r = rooms.get(b.roomIds.get(0));
        StringBuilder members = new StringBuilder();
        for (String id : b.mainMember.split(";")) {
            if (!id.isEmpty()) {
                members.append(members.length() > 0 ? ";" : "").append(staffName(Request.toInt(id, 0)));
            }
        }
        LocalDate day = LocalDate.parse(b.date, DAY);
        return List.of(Rec.of("mId", b.id, "mrTel", r.tel, "mTitle", b.title, "mApplicant", b.applicantName,
                "mMainMember", members.toString(), "mDateTime", day.toString(),
                "mTimeInfo", time(b.startTime) + "~" + time(b.endTime), "mState", b.shownState(),
                "managerName", r.manager, "mrName", roomNames(b), "roomField", places.get(r.place),
                "mJoins", b.joinPersons));
    }

    /** The name of a person of the tree or a user's staff; an unknown id is refused. */
    private String staffName(int staffId) {
        Element p = persons.get(staffId);
        if (p != null) {
            return p.getAttribute("name");
        }
        User u = state.userByStaffId(staffId);
        if (u == null) {
            throw new SoapFaultException("用户不存在");
        }
        return u.staffName;
    }

    private List<Booking> sorted() {
        List<Booking> list = new ArrayList<>(state.bookings.values());
        list.sort(Comparator.comparing((Booking b) -> b.date + b.startTime));
        return list;
    }

    private String roomNames(Booking b) {
        StringBuilder sb = new StringBuilder();
        for (int id : b.roomIds) {
            sb.append(sb.length() > 0 ? ";" : "").append(rooms.containsKey(id) ? rooms.get(id).name : "");
        }
        return sb.toString();
    }

    private static Rec node(Element e) {
        Rec r = Rec.of("id", e.getAttribute("id"), "groupTypeId", e.getAttribute("groupType"), "name", e.getAttribute("name"));
        for (Element child : Request.children(e, "node")) {
            r.put("children", node(child));
        }
        return r;
    }

    private static Element find(Element e, int id, int groupType) {
        if (Request.toInt(e.getAttribute("id"), 0) == id
                && (groupType == 0 || Request.toInt(e.getAttribute("groupType"), 0) == groupType)) {
            return e;
        }
        for (Element child : Request.children(e, "node")) {
            Element found = find(child, id, groupType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectPersons(Element e, Map<Integer, Element> into) {
        for (Element p : Request.children(e, "person")) {
            into.put(Request.toInt(p.getAttribute("id"), 0), p);
        }
        for (Element child : Request.children(e, "node")) {
            collectPersons(child, into);
        }
    }

    private static String time(String hhmm) {
        return hhmm.substring(0, 2) + ":" + hhmm.substring(2);
    }

}
