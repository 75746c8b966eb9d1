/*
 * Exercises meeting-room search, booking, attendees and my bookings against the stub server by
 * chaining the app's screens as a user would. Screens opened for a result go through child, which
 * builds the started activity and records its intent in requests. back then hands the child's
 * result to the parent under that same intent, so child must come before back for the same pair.
 * Every intent makes a Parcel round trip before use. Taps reset ApplicationVariable's start time
 * and idle the main looper, so the click guard passes and any posted work runs before the next
 * step.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingInfoBasic;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.service.impl.MeetingRoomServiceImpl;
import com.tortavo.bims.wheel.widget.WheelView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Booking;

/**
 * The meeting-room jobs as zhangsan (staff 2001), on seed-meeting.xml: tomorrow 第一会议室 (101)
 * holds 项目周会 (zhangsan, 09:00-10:00, id 5001) and 预算评审 (lisi, 14:00-15:30).
 */
public class MeetingTest extends BimsTestBase {

    /**
     * Fixed once per test instance; it is the day both the bookings below and the seeded meetings
     * use.
     */
    private final LocalDate tomorrow = LocalDate.now().plusDays(1);
    /** The intent that started each activity opened for a result (see child). */
    private final Map<Activity, Intent> requests = new HashMap<>();

    @Before
    public void login() {
        // The attendee cache and the messages live in the application-wide ApplicationVariable
        // singleton and would otherwise carry over between tests.
        ApplicationVariable.getInstance().getRoomCache().clear();
        ApplicationVariable.getInstance().getMessages().clear();
        loginAs("zhangsan", "Bims1234");
    }

    @Test
    public void searchShowsRoomsAndTheirBookedTime() {
        // Time, people, equipment and room kind are each set on their own screen, opened with
        // child and returned with back.
        SessionReserveRoomActivity s = reserveScreen();
        tap(s.findViewById(R.id.ll_time));
        ChooseMeettingTimeActivity time = child(s, ChooseMeettingTimeActivity.class);
        // Hour-wheel items are hours and minute-wheel items are minutes, so items 10, 0, 11 and 30
        // read as 10:00~11:30.
        time.startHourWheel.setCurrentItem(10);
        time.startMinuteWheel.setCurrentItem(0);
        time.endHourWheel.setCurrentItem(11);
        time.endMinuteWheel.setCurrentItem(30);
        tap(time.findViewById(R.id.bt_right_));
        back(s, time);
        assertEquals("10:00~11:30", s.timeView.getText().toString());
        // Reopened and cancelled, the time screen leaves the picked time as it was.
        tap(s.findViewById(R.id.ll_time));
        ChooseMeettingTimeActivity again = child(s, ChooseMeettingTimeActivity.class);
        // bt_left cancels the time screen; the reserveInfo check below still reads 10:00 and
        // 11:30, showing that the earlier pick was kept.
        tap(again.findViewById(R.id.bt_left));
        back(s, again);
        tap(s.findViewById(R.id.ll_person));
        PeopleNumberActivity people = child(s, PeopleNumberActivity.class);
        ((WheelView) people.findViewById(R.id.people)).setCurrentItem(9);
        people.sure(null);
        back(s, people);
        assertEquals("10人", ((TextView) s.findViewById(R.id.tv_people)).getText().toString());
        tap(s.findViewById(R.id.ll_device));
        CommonDialogActivity devices = child(s, CommonDialogActivity.class);
        // Row 3 of the device list is 白板, and room-kind position 2 asks for both kinds.
        pick(devices.findViewById(R.id.lv_common), 3);
        sure(devices);
        back(s, devices);
        assertEquals("白板", ((TextView) s.findViewById(R.id.tv_equipment)).getText().toString());
        kind(s, 2);

        // 10 people, a whiteboard, 总部大楼: not 第二会议室 (8 seats), 多功能厅 (no whiteboard), 研发会议室 (研发中心).
        MeettingRoomResultsActivity r = query(s);
        // reserveInfo keeps the start and end as hhmm in its manager and notes fields, so together
        // they read 10001130.
        assertEquals("10001130", s.reserveInfo.getManager() + s.reserveInfo.getNotes());
        assertEquals(List.of("第一会议室"), texts(r.findViewById(R.id.ll_name)));
        assertEquals(List.of("视频会议室A"), texts(r.findViewById(R.id.ll_name2)));
        assertEquals(tomorrow.toString(), ((TextView) r.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("总部大楼", ((TextView) r.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("10:00~11:30", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
        // Slots are quarter hours from midnight. Slots 36 to 39 cover 09:00-10:00 and slots 56 to
        // 61 cover 14:00-15:30, the first room's two seeded meetings, while slots 34 to 63 span
        // 08:30 to 16:00.
        for (int slot = 34; slot < 64; slot++) {
            assertEquals("slot " + slot, slot >= 36 && slot < 40 || slot >= 56 && slot < 62, booked(r, slot));
        }
        // Tapping a taken square opens a popup with that meeting's theme, applicant and state.
        Button held = square(r, 36);
        tap(held);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("会议主题:项目周会\n申请人:张三\n状态:已预约",
                ((TextView) popup.getContentView().findViewById(R.id.tv_pop)).getText().toString());
        popup.dismiss();
        // Tapping two free squares selects from the first to the second inclusive, so slots 40 to
        // 43 give 10:00 to 11:00.
        tap(square(r, 40));
        tap(square(r, 43));
        assertEquals("10:00~11:00", ((TextView) r.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void todaysTimeWheelsTurnUpToNow() {
        SessionReserveRoomActivity s = searchScreen();
        tap(s.findViewById(R.id.ll_time));
        ChooseMeettingTimeActivity time = child(s, ChooseMeettingTimeActivity.class);
        // Today at 12:30, a start minute or an end hour before it turns up to it.
        time.currentHour = 12;
        time.currentMinute = 30;
        time.startHourWheel.setCurrentItem(9);
        // The wheels correct themselves only when they change, which is why turn is used here
        // instead of a plain setCurrentItem.
        turn(time.startMinuteWheel, 10);
        assertEquals(30, time.startMinuteWheel.getCurrentItem());
        turn(time.endHourWheel, 9);
        assertEquals(12, time.endHourWheel.getCurrentItem());
    }

    /** Sets the wheel to item by way of the next one, so that it turns whatever it showed, letting it settle each time. */
    private static void turn(WheelView wheel, int item) {
        // Setting item + 1 first guarantees a change even when the wheel already shows item; three
        // idle seconds let each scroll settle before the next setting.
        for (int i : new int[] {item + 1, item}) {
            wheel.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    @Test
    public void bookingShowsTakenInSearchAndInMyBookings() {
        // A search for kind 0 with slots 40 to 43 of the first room picked; the reserve screen
        // shows that room's date, time, kind, capacity and devices.
        ReserveActivity reserve = reserveScreen(results(0), 40, 43);
        assertEquals(tomorrow.toString(), text(reserve, R.id.tv_date));
        assertEquals("10:00~11:00", text(reserve, R.id.tv_time));
        assertEquals("第一会议室", text(reserve, R.id.tv_room));
        assertEquals("实体", text(reserve, R.id.tv_kind));
        assertEquals("20人", text(reserve, R.id.tv_capable));
        assertEquals("电话:8001投影音响白板", text(reserve, R.id.tv_devices));
        theme(reserve, "产品评审");
        // The switch tap sets the booking to notify its attendees, which shows up as noteMember 1.
        tap(reserve.findViewById(R.id.iv_on_off));
        // The reserve call passes the same tap guard as any other tap, so the start time is reset
        // right before it.
        ApplicationVariable.getInstance().setStartTime(0);
        reserve.reserve(null);
        SessionActivity session = next(reserve, SessionActivity.class);

        // The stub stores the date as its digits and the times as hhmm, so the concatenation is
        // the date digits followed by 10001100.
        Booking b = booking("产品评审");
        assertEquals(List.of(101), b.roomIds);
        assertEquals(tomorrow.toString().replace("-", "") + "10001100", b.date + b.startTime + b.endTime);
        assertEquals(2001, b.applicantStaffId);
        assertEquals(1, b.noteMember);
        assertEquals(Booking.BOOKED, b.state);

        MeettingRoomResultsActivity again = results(0);
        // A new search shows slots 40 and 43 taken and slot 44, just after them, still free.
        assertTrue(booked(again, 40) && booked(again, 43) && !booked(again, 44));
        MyOrderMeetingActivity mine = myBookings(session);
        assertEquals(List.of("项目周会", "产品评审"), titles(mine.orderedRooms));
    }

    @Test
    public void overlappingBookingIsRefused() {
        // The results are fetched first, so the grid still shows 10:00-11:00 as free when the
        // other booking lands.
        MeettingRoomResultsActivity r = results(0);
        // Meanwhile lisi books 10:30-11:30 in the same room.
        bookTomorrow(101, "1030", "1130", "临时会议", "2002");

        // The picked 10:00-11:00 overlaps 10:30-11:30, so the server refuses with a toast, the
        // screen stays open and no booking with this theme exists.
        ReserveActivity reserve = reserveScreen(r, 40, 43);
        theme(reserve, "产品评审");
        ApplicationVariable.getInstance().setStartTime(0);
        reserve.reserve(null);
        waitFor(() -> "第一会议室该时间段已被预订".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reserve.isFinishing());
        synchronized (server.state) {
            assertTrue(server.state.bookings.values().stream().noneMatch(x -> "产品评审".equals(x.title)));
        }
    }

    @Test
    public void attendeesFromTreeAndSearchWithSwipeDelete() {
        // ReserveActivity is built directly; the attendee screen adds people from a department
        // tree and by a name search.
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class).setup().get();
        tap(reserve.findViewById(R.id.rl_person_name));
        AddPersonActivity add = child(reserve, AddPersonActivity.class);

        add.add(null);
        AddDepartmentActivity tree = child(add, AddDepartmentActivity.class);
        // Each pick goes down one level of the tree, 总公司 then 信息部 then 开发组, and 开发组's people
        // appear together with the bottom bar once they have loaded.
        assertEquals(List.of("总公司", "分公司"), texts(list(tree)));
        pick(list(tree), 0);
        assertEquals(List.of("信息部", "行政部"), texts(list(tree)));
        pick(list(tree), 0);
        pick(list(tree), 0);    // 开发组: its people
        waitFor(() -> tree.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        assertEquals(List.of("张三", "孙七"), texts(list(tree)));
        // Select all followed by inverse leaves none ticked, so the single pick afterwards leaves
        // exactly one.
        tap(tree.findViewById(R.id.bt_selectAll));
        tap(tree.findViewById(R.id.bt_inverse));
        pick(list(tree), 0);
        assertEquals(1, ticked(list(tree)));
        // bt_icon confirms the pick and finishes the tree screen.
        tap(tree.findViewById(R.id.bt_icon));
        back(add, tree);

        add.add(null);
        AddDepartmentActivity search = child(add, AddDepartmentActivity.class);
        // The search bar is tapped before its text is set, and bt_sure runs the search; the
        // results arrive later and are polled for.
        tap(search.findViewById(R.id.tv_search_bar));
        ((EditText) search.findViewById(R.id.tv_search_bar)).setText("李");
        tap(search.findViewById(R.id.bt_sure));
        waitFor(() -> list(search).getAdapter() != null && list(search).getAdapter().getCount() > 0);
        assertEquals(List.of("李四  (HR0002)"), texts(list(search)));
        pick(list(search), 0);
        back(add, search);

        ListView picked = add.findViewById(R.id.lv_person);
        assertEquals(List.of("张三", "李四"), texts(picked));
        // Swiping away the first row removes that person from both the list and the room cache,
        // which is keyed by staff id, leaving only 2002.
        swipeMenu(picked, 0);
        assertEquals(List.of("李四"), texts(picked));
        assertEquals(List.of(2002), List.copyOf(ApplicationVariable.getInstance().getRoomCache().keySet()));
        // The left header button leaves the screen, and the reserve screen then shows the picked
        // names and their count.
        tap(add.findViewById(R.id.btn_ct_left));
        back(reserve, add);
        assertEquals("李四", text(reserve, R.id.tv_person_name));
        assertEquals("1人", text(reserve, R.id.tv_person_nu));
    }

    @Test
    public void myBookingsInCurrentAndHistoryTabs() {
        // The current tab shows the seeded upcoming booking and the history tab shows past ones
        // with their own states; both are read from freshly built rows.
        MyOrderMeetingActivity mine = myBookings(Robolectric.buildActivity(SessionActivity.class).setup().get());
        ListView list = mine.findViewById(R.id.lv_person);
        assertEquals(List.of("项目周会"), titles(mine.orderedRooms));
        assertEquals("已预约", rowText(list, 0, R.id.tv_state));
        tap(mine.findViewById(R.id.tv_hisreverse));
        assertEquals(List.of("需求讨论", "远程培训"), titles(mine.adapter.items));
        assertEquals("已结束", rowText(list, 0, R.id.tv_state));
        assertEquals("已取消", rowText(list, 1, R.id.tv_state));
    }

    @Test
    public void cancelBySwipeMovesToHistoryAndFreesTheTime() {
        // A second current booking in room 102 is added first, so both answers to the cancel
        // dialog can be tried.
        bookTomorrow(102, "1600", "1700", "周报", "2001");
        MyOrderMeetingActivity mine = myBookings(Robolectric.buildActivity(SessionActivity.class).setup().get());
        assertEquals(List.of("项目周会", "周报"), titles(mine.orderedRooms));
        // The positive answer cancels with notice (noteMember 1) and the negative one without (0).
        // Each cancel is awaited through the size of orderedRooms, and both bookings end up at the
        // end of the history.
        cancel(mine, "临时出差", R.id.positiveButton);
        waitFor(() -> mine.orderedRooms.size() == 1);
        cancel(mine, "改期", R.id.negativeButton);
        waitFor(() -> mine.orderedRooms.isEmpty());
        assertEquals(List.of("需求讨论", "远程培训", "项目周会", "周报"), titles(mine.historyRooms));
        synchronized (server.state) {
            Booking b = server.state.bookings.get(5001);
            assertEquals(Booking.CANCELLED, b.state);
            assertEquals("临时出差", b.cancelReason);
            assertEquals(1, b.noteMember);
            Booking no = booking("周报");
            assertEquals("改期", no.cancelReason);
            assertEquals(0, no.noteMember);
        }
        // After the cancels the first room's 09:00-10:00 squares are free again, while the other
        // seeded meeting still holds slot 56.
        MeettingRoomResultsActivity r = results(0);
        assertFalse(booked(r, 36) || booked(r, 39));
        assertTrue(booked(r, 56));
    }

    @Test
    public void bookingDetails() {
        MyOrderMeetingActivity mine = myBookings(Robolectric.buildActivity(SessionActivity.class).setup().get());
        ListView list = mine.findViewById(R.id.lv_person);
        // The first row's real view is passed as the clicked view; the details screen starts
        // plainly rather than for a result, so nextAcross takes it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        MeettingInfoActivity info = nextAcross(mine, MeettingInfoActivity.class);
        assertEquals(tomorrow.toString(), text(info, R.id.tv_date));
        assertEquals("09:00~10:00", text(info, R.id.tv_time));
        assertEquals("总部大楼", text(info, R.id.tv_place));
        assertEquals("2", text(info, R.id.tv_person_no));
        assertEquals("项目周会", text(info, R.id.tv_theme));
        assertEquals("第一会议室", text(info, R.id.tv_meeting_name));
        assertEquals("张三;孙七", text(info, R.id.tv_joiner));
        assertEquals("王经理", text(info, R.id.tv_manager));
        assertEquals("张三", text(info, R.id.tv_commpere));
    }

    /** Books the physical room tomorrow through the app's own service, as staffId would. */
    private void bookTomorrow(int roomId, String from, String to, String theme, String staffId) {
        // Packs the booking into these fields: sequence 1, the room id as type, the date digits as
        // location, the hhmm start and end as organizer and code, the theme as owner and the staff
        // id as contact.
        MeetingInfoBasic other = new MeetingInfoBasic();
        other.setSequence(1);
        other.setType(roomId);
        other.setLocation(tomorrow.toString().replace("-", ""));
        other.setOrganizer(from);
        other.setCode(to);
        other.setOwner(theme);
        other.setContact(staffId);
        other.setAttachment("");
        // isChecked must be true, or the test fails before it relies on this booking.
        assertTrue(new MeetingRoomServiceImpl().orderMeeting(List.of(other)).isChecked());
    }

    /** From the meeting menu to the search screen, as it opens (today, nothing chosen). */
    private SessionReserveRoomActivity searchScreen() {
        SessionActivity session = Robolectric.buildActivity(SessionActivity.class).setup().get();
        // The search screen opens set to today, with nothing else chosen.
        tap(session.findViewById(R.id.ll_meeting_reserve));
        return next(session, SessionReserveRoomActivity.class);
    }

    /** From the meeting menu to the search screen, with tomorrow and 总部大楼 chosen. */
    private SessionReserveRoomActivity reserveScreen() {
        SessionReserveRoomActivity s = searchScreen();
        tap(s.findViewById(R.id.ll_date));
        // The date picker is a dialog rather than an activity, and its months count from zero,
        // hence the minus one.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(tomorrow.toString(), s.dateView.getText().toString());
        tap(s.findViewById(R.id.ll_place));
        ChoosePalceActivity places = child(s, ChoosePalceActivity.class);
        // The place list offers two buildings, and the first one, 总部大楼, is taken.
        assertEquals(List.of("总部大楼", "研发中心"), texts(places.findViewById(R.id.lv_place)));
        pick(places.findViewById(R.id.lv_place), 0);
        back(s, places);
        return s;
    }

    /** Results of a search with the room kind at position (0 实体, 1 虚拟, 2 both). */
    private MeettingRoomResultsActivity results(int kind) {
        SessionReserveRoomActivity s = reserveScreen();
        kind(s, kind);
        return query(s);
    }

    /** Selects slots from..to of the first physical room and confirms: the reserve screen. */
    private ReserveActivity reserveScreen(MeettingRoomResultsActivity r, int from, int to) {
        // The first tap sets the start slot, the second the end slot, and bt_right confirms the
        // choice.
        tap(square(r, from));
        tap(square(r, to));
        tap(r.findViewById(R.id.bt_right));
        return next(r, ReserveActivity.class);
    }

    private void kind(SessionReserveRoomActivity s, int position) {
        tap(s.findViewById(R.id.ll_room_kind));
        // The room-kind list is a CommonDialogActivity, like the device list, and is confirmed
        // with sure.
        CommonDialogActivity kinds = child(s, CommonDialogActivity.class);
        pick(kinds.findViewById(R.id.lv_common), position);
        sure(kinds);
        back(s, kinds);
    }

    private MeettingRoomResultsActivity query(SessionReserveRoomActivity s) {
        // query is called directly but still passes the tap guard, so the start time is reset
        // right before it.
        ApplicationVariable.getInstance().setStartTime(0);
        s.query(null);
        // The results screen starts plainly rather than for a result, so nextAcross takes it.
        return nextAcross(s, MeettingRoomResultsActivity.class);
    }

    private void theme(ReserveActivity reserve, String theme) {
        tap(reserve.findViewById(R.id.rl_theme));
        WriteThemeActivity write = child(reserve, WriteThemeActivity.class);
        ((EditText) write.findViewById(R.id.et_theme)).setText(theme);
        // sure finishes the theme screen with the text as its result, which back then delivers.
        write.sure(null);
        back(reserve, write);
    }

    private MyOrderMeetingActivity myBookings(SessionActivity session) {
        session.myReserve(null);
        MyOrderMeetingActivity mine = nextAcross(session, MyOrderMeetingActivity.class);
        // Idling lets the bookings list load before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    private Booking booking(String title) {
        synchronized (server.state) {
            // Reads while holding the state's monitor and returns the first booking with that
            // title, or null if there is none.
            return server.state.bookings.values().stream().filter(b -> title.equals(b.title)).findFirst().orElse(null);
        }
    }

    private static Button square(MeettingRoomResultsActivity r, int slot) {
        // actualSlots holds one list of slot buttons per room; index 0 is the first physical room,
        // and the slot number is the index into its list.
        return (Button) ((List<?>) r.actualSlots.get(0)).get(slot);
    }

    private static boolean booked(MeettingRoomResultsActivity r, int slot) {
        // A taken slot carries the tag "selected" under the key R.string.selected.
        return "selected".equals(square(r, slot).getTag(R.string.selected));
    }

    /** Taps v as a user would, past the app's guard against quick repeated taps. */
    private static void tap(View v) {
        // performClick returns true only when a listener handled the click, and idle runs the work
        // the click posted.
        ApplicationVariable.getInstance().setStartTime(0);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sure(CommonDialogActivity dialog) {
        ApplicationVariable.getInstance().setStartTime(0);
        dialog.sure(null);
    }

    private static void pick(ListView list, int position) {
        // A row built by the adapter is passed as the clicked view, so the click also works for
        // rows that are not on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity a) {
        // Idles first because the department list is refilled by posted work after each pick.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.lv_department);
    }

    /** The first text of each row (or child) of a list or layout. */
    private static List<String> texts(ViewGroup group) {
        List<String> out = new java.util.ArrayList<>();
        // A ListView is read through its adapter so that rows off screen count too, and any other
        // group through its children; each item then goes down through first children until it
        // reaches a TextView.
        int n = group instanceof ListView ? ((ListView) group).getAdapter().getCount() : group.getChildCount();
        for (int i = 0; i < n; i++) {
            View v = group instanceof ListView ? ((ListView) group).getAdapter().getView(i, null, group) : group.getChildAt(i);
            while (!(v instanceof TextView)) {
                v = ((ViewGroup) v).getChildAt(0);
            }
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static int ticked(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row counts as ticked when its tick text is not empty.
            n += ((TextView) row.findViewById(R.id.tick)).getText().length() > 0 ? 1 : 0;
        }
        return n;
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static List<String> titles(List<?> rooms) {
        List<String> out = new java.util.ArrayList<>();
        for (Object o : rooms) {
            // In these lists each entry's building field holds the meeting title, as the
            // assertions against titles show.
            out.add(((MeetingRoomInfo) o).getBuilding());
        }
        return out;
    }

    /** The activity that from started for a result, created and resumed. */
    private <T extends Activity> T child(Activity from, Class<T> type) {
        // Plain starts are listed too: wait for one of this type (the newest entry).
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null && type.getName().equals(
                shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The matching plain-start entry is popped as well, so later calls to next and nextAcross
        // do not meet this child.
        ShadowActivity.IntentForResult[] started = {shadowOf(from).getNextStartedActivityForResult()};
        shadowOf(from).getNextStartedActivity();
        // The child is built from the Parcel copy, while the original intent is kept in requests
        // so that back can answer the same request.
        T child = Robolectric.buildActivity(type, across(started[0].intent)).setup().get();
        requests.put(child, started[0].intent);
        shadowOf(Looper.getMainLooper()).idle();
        return child;
    }

    /** Hands the finished child's result back to from, as the system does. */
    private void back(Activity from, Activity child) {
        // The child must have finished itself, and a null result intent stays null instead of
        // being copied.
        assertTrue(child.isFinishing());
        Intent data = shadowOf(child).getResultIntent();
        // receiveResult delivers the result code and data to the parent as the answer to the
        // recorded request intent.
        shadowOf(from).receiveResult(requests.get(child), shadowOf(child).getResultCode(), data == null ? null : across(data));
    }

    /** The started activity of that type, created from its intent sent through a Parcel as between processes. */
    private static <T extends Activity> T nextAcross(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // A one-element array lets the polling lambda keep the popped intent, and the type check
        // fails on a start of any other class.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, across(started[0])).setup().get();
    }

    private static Intent across(Intent intent) {
        // The write leaves the Parcel at its end, so it is rewound to position 0 before the read;
        // the copy keeps only what survives the round trip, and the Parcel is recycled afterwards.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent out = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return out;
    }

    /** Cancels the first current booking with the reason, answering the notify question with the button. */
    private static void cancel(MyOrderMeetingActivity mine, String reason, int button) {
        // Swiping the first row opens the cancel dialog, whose reason field is filled before the
        // chosen button is tapped.
        swipeMenu(mine.findViewById(R.id.lv_person), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_clear)).setText(reason);
        tap(dialog.findViewById(button));
    }

        /** Swipes the row sideways past the touch slop, then taps the first item of the menu it opened. */
    private static void swipeMenu(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only visible rows, so the position is offset by the first visible one.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull(row);
        // The touch starts five pixels from the right edge at the row's middle, moves 60 px left
        // over each of four steps and lifts 240 px to the left, well past the touch slop.
        float x = list.getWidth() - 5;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - 240, y, 0));
        // The opened menu is the row's second child, and its first item is the one tapped.
        tap(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0));
    }
}
