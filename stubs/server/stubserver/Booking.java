// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * One meeting-room booking; kept in {@link State#bookings} by id. MeetingArea makes them
 * (seed-meeting.xml, orderMeeting) and cancels them (cancleMeeting); it also serves
 * getMeegtingInfoById for any booking. A booking of a room with an approver starts as
 * {@link #PENDING} with {@link #checker} = that approver's login name: the approvals area lists
 * it (objectType 5, objectId = id) and moves it with editMeetingOrder: state = {@link #BOOKED}
 * on approval, {@link #REFUSED} (and cancelReason = the reason) on refusal. While the state is
 * BOOKED or PENDING the rooms are taken for that time ({@link #holds}).
 */
public final class Booking {

    public static final String BOOKED = "已预约";
    public static final String PENDING = "审核中";
    public static final String CANCELLED = "已取消";
    public static final String REFUSED = "未通过";

    public int id;
    /** Room ids: the room, and the second (virtual) room when both were booked together. */
    public final List<Integer> roomIds = new ArrayList<>();
    /** yyyyMMdd, HHmm, HHmm as on the wire. */
    public String date;
    public String startTime;
    public String endTime;
    public String title;
    /** The applicant (staffId of State.users, or of a seeded person). */
    public int applicantStaffId;
    public String applicantName;
    /** Attendee count and ids ("id;id;") as the app sent them. */
    public int joinPersons;
    public String mainMember;
    /** 1 = notify the attendees (of the booking; after a cancel, of the cancel). */
    public int noteMember;
    /** BOOKED, PENDING, CANCELLED or REFUSED. */
    public String state;
    /** Login name of the approver while PENDING (null when none is needed). */
    public String checker;
    public String cancelReason;

    /** True when the booking takes its rooms (booked or waiting for approval). */
    public boolean holds() {
        return BOOKED.equals(state) || PENDING.equals(state);
    }

    /** True when it takes room on date between start and end (HHmm, end exclusive). */
    public boolean overlaps(int room, String onDate, String start, String end) {
        return holds() && roomIds.contains(room) && date.equals(onDate)
                && startTime.compareTo(end) < 0 && start.compareTo(endTime) < 0;
    }

    /** The state text the app shows: a held booking whose time has come is 会议中 / 已结束 / 已过期. */
    public String shownState() {
        if (!holds()) {
            return state;
        }
        String now = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                + LocalTime.now().format(DateTimeFormatter.ofPattern("HHmm"));
        if ((date + endTime).compareTo(now) <= 0) {
            return BOOKED.equals(state) ? "已结束" : "已过期";
        }
        return BOOKED.equals(state) && (date + startTime).compareTo(now) <= 0 ? "会议中" : state;
    }
}
