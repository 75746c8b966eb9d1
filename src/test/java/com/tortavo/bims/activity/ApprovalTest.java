/*
 * Drives the approval screens from start to finish against the stub server. Each test logs in,
 * opens SystemVerifyActivity and waits for its load, then reads rows from its list view or taps
 * one to open the matching detail screen. rows() renders the adapter's maps as text, so a whole
 * list compares in one assert. open() finds a row by type and id and returns the detail activity
 * it started. A decision is tapped only after the detail screen's progress dialog has closed, and
 * a decision that finishes returns to a freshly loaded list, whose rows show the item has left the
 * caller's queue.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The approval jobs ("system verify"): list and filter, details, pass, pass on, refuse. */
public class ApprovalTest extends BimsTestBase {

    /**
     * Logs in with the password all callers here use and builds the list screen through its full
     * lifecycle, returning it only once loading has ended.
     */
    private SystemVerifyActivity openList(String user) {
        loginAs(user, "Bims1234");
        return loaded(Robolectric.buildActivity(SystemVerifyActivity.class).setup().get());
    }

    private static SystemVerifyActivity loaded(SystemVerifyActivity list) {
        // The list fills while its loading dialog shows, so rows read before it closes would see
        // an empty or stale adapter.
        waitFor(() -> !list.loadingDialog.isShowing());
        return list;
    }

    /** The shown rows as "type id creator", one per line. */
    private static String rows(SystemVerifyActivity list) {
        // Each item is a HashMap from the list adapter whose objectTypeStr, objectId and
        // createrName values are joined with spaces, such as 短信审核 101 and then the creator's name.
        // The newline after every row lets a whole list be compared as one string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.verifyListView.getCount(); i++) {
            HashMap<?, ?> m = (HashMap<?, ?>) list.verifyListView.getItemAtPosition(i);
            sb.append(m.get("objectTypeStr")).append(' ').append(m.get("objectId")).append(' ')
                    .append(m.get("createrName")).append('\n');
        }
        return sb.toString();
    }

    /** Taps the row of that type and id and returns the detail screen it opens. */
    private static <T extends Activity> T open(SystemVerifyActivity list, String type, String id, Class<T> screen) {
        // Walks the items in display order and clicks the first one whose type and id both match,
        // passing null as the view and the position as the row id.
        for (int i = 0; i < list.verifyListView.getCount(); i++) {
            HashMap<?, ?> m = (HashMap<?, ?>) list.verifyListView.getItemAtPosition(i);
            if (type.equals(m.get("objectTypeStr")) && id.equals(m.get("objectId"))) {
                list.verifyListView.performItemClick(null, i, i);
                // next returns the activity the list started, typed as the requested screen class.
                return next(list, screen);
            }
        }
        // A missing row fails with the whole list in the message, which shows what was listed
        // instead.
        throw new AssertionError(type + " " + id + " not listed:\n" + rows(list));
    }

    @Test
    public void listsWaitingItemsAndFiltersByType() {
        // Goes through the main menu rather than building the list directly, so the menu's way
        // into the list is covered too. The expected seven rows are the caller's whole queue, in
        // the order the list shows them.
        loginAs("zhaoliu", "Bims1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openSystemVerify();
        SystemVerifyActivity list = loaded(next(main, SystemVerifyActivity.class));
        assertEquals("短信审核 101 李四\n短信模版审核 102 李四\n短信审核 103 张三\n问卷审核 201 李四\n"
                + "问卷审核 202 李四\n通告审核 303 张三\n会议室审核 5005 李四\n", rows(list));
        // middleClick opens the type picker and is called again before each choice. Position 4
        // narrows the list to 会议室审核, position 1 to 问卷审核, and position 0 brings back all seven
        // rows.
        list.middleClick(null);
        ListView types = list.findViewById(R.id.lv_systemVerify_type);
        types.performItemClick(null, 4, 4);
        assertEquals("会议室审核 5005 李四\n", rows(list));
        // A filter that leaves one row still keeps the list itself shown.
        assertEquals(View.VISIBLE, list.verifyListView.getVisibility());
        list.middleClick(null);
        types.performItemClick(null, 1, 1);
        assertEquals("问卷审核 201 李四\n问卷审核 202 李四\n", rows(list));
        list.middleClick(null);
        types.performItemClick(null, 0, 0);
        assertEquals(7, list.verifyListView.getCount());
    }

    @Test
    public void showsEachKindOfItem() {
        // Opens every kind of detail from one list screen. Each open() takes the next started
        // activity, so the screens are taken one at a time and each waits for its own progress
        // dialog before its fields are read.
        SystemVerifyActivity list = openList("zhaoliu");
        SMSVerifyActivity template = open(list, "短信模版审核", "102", SMSVerifyActivity.class);
        waitFor(() -> !template.progressDialog.isShowing());
        // The template's header reads 短信模板审核 while its list type is 短信模版审核; both strings are
        // asserted exactly as the screens show them.
        assertEquals("短信模板审核", text(template, R.id.tv_ct));
        assertEquals("会议提醒模板", text(template, R.id.verifySmsTitle));
        assertEquals("您好，{姓名}：{日期}{时间}在{地点}召开会议，请准时参加。", text(template, R.id.verifySmsContent));
        assertEquals("2024-10-10", text(template, R.id.verifySmsCreateDate));
        assertEquals("李四", text(template, R.id.verifySmsSender));
        assertEquals("一级审核中", text(template, R.id.verifySmsState));
        assertEquals("赵六", text(template, R.id.verifySmsFirstChecker));
        SMSVerifyActivity sms = open(list, "短信审核", "103", SMSVerifyActivity.class);
        waitFor(() -> !sms.progressDialog.isShowing());
        // A plain SMS hides the template-title row and shows a send date with a time; at its
        // second level, the second-checker field is the one filled.
        assertEquals(View.GONE, sms.findViewById(R.id.smsModelTitle).getVisibility());
        assertEquals("2024-10-15 08:30", text(sms, R.id.verifySmsSendDate));
        assertEquals("二级审核中", text(sms, R.id.verifySmsState));
        assertEquals("赵六", text(sms, R.id.verifySmsSecondChecker));

        QuestionnaireVerifyActivity q = open(list, "问卷审核", "201", QuestionnaireVerifyActivity.class);
        waitFor(() -> !q.progressDialog.isShowing());
        assertEquals("员工食堂满意度调查", text(q, R.id.verifyQuestionnaireTitle));
        assertEquals("实名问卷", text(q, R.id.verifyQuestionnaireType));
        assertEquals("是", text(q, R.id.verifyQuestionnaireNeedVerifyCode));
        assertEquals("李四", text(q, R.id.verifyQuestionnaireCreater));
        assertEquals("2024-10-08", text(q, R.id.verifyQuestionnaireCreateDate));
        assertEquals("2024-10-20", text(q, R.id.verifyQuestionnaireStartDate));
        assertEquals("2024-10-31", text(q, R.id.verifyQuestionnaireEndDate));
        assertEquals("一级审核中", text(q, R.id.verifyQuestionnaireStatus));
        assertEquals("请各部门组织填写", text(q, R.id.verifyQuestionnaireRemark));

        AnnounceVerifyActivity notice = open(list, "通告审核", "303", AnnounceVerifyActivity.class);
        waitFor(() -> !notice.progressDialog.isShowing());
        assertEquals("年度体检安排", text(notice, R.id.tv_announceTitle));
        assertEquals("张三", text(notice, R.id.tv_announceCreater));
        assertEquals("2024-10-08", text(notice, R.id.tv_applicationDate));
        assertEquals("2099-12-31", text(notice, R.id.tv_validDate));
        assertEquals("待审核", text(notice, R.id.tv_state));
        assertEquals("赵六", text(notice, R.id.tv_firstVerifiter));
        // The notice body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data is searched for a phrase from the body.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data
                .contains("年度体检将于10月下旬进行"));

        MeetingRoomVerifyActivity room = open(list, "会议室审核", "5005", MeetingRoomVerifyActivity.class);
        waitFor(() -> !room.progressDialog.isShowing());
        assertEquals("5005", text(room, R.id.systemId));
        assertEquals("季度总结大会", text(room, R.id.meeting_theme_contents));
        assertEquals("李四", text(room, R.id.tv_applicat));
        assertEquals("8003", text(room, R.id.tv_phone));
        assertEquals("李四;赵六;吴九", text(room, R.id.tv_join_persion));
        // Only the end of the meeting-time text is fixed; the text before the time range is not
        // checked.
        assertTrue(text(room, R.id.tv_meeting_time).endsWith(" 10:00~12:00"));
    }

    @Test
    public void passesAtTheLastLevel() {
        // Passing each of these items returns straight to the list without an approver chooser,
        // which is why next expects SystemVerifyActivity. The list variable is reassigned because
        // each decision starts a new list screen.
        SystemVerifyActivity list = openList("zhaoliu");
        SMSVerifyActivity sms = open(list, "短信审核", "101", SMSVerifyActivity.class);
        waitFor(() -> !sms.progressDialog.isShowing());
        sms.verifyPass(null);
        list = loaded(next(sms, SystemVerifyActivity.class));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(list).contains("101"));

        QuestionnaireVerifyActivity q = open(list, "问卷审核", "202", QuestionnaireVerifyActivity.class);
        waitFor(() -> !q.progressDialog.isShowing());
        q.verifyPass(null);
        list = loaded(next(q, SystemVerifyActivity.class));
        assertFalse(rows(list).contains("202"));

        MeetingRoomVerifyActivity room = open(list, "会议室审核", "5005", MeetingRoomVerifyActivity.class);
        waitFor(() -> !room.progressDialog.isShowing());
        room.verifyPass(null);
        assertFalse(rows(loaded(next(room, SystemVerifyActivity.class))).contains("5005"));
        // The stub server's state is read while holding its monitor, so the read cannot interleave
        // with code that locks it the same way. A passed room request leaves the booking in the
        // state 已预约.
        synchronized (server.state) {
            assertEquals("已预约", server.state.bookings.get(5005).state);
        }
    }

    @Test
    public void passesToTheNextApproverButNotToTheCreator() {
        // For an item with another level still to go, pass opens VerifyPassActivity, which offers
        // two approvers once its loading dialog closes.
        SystemVerifyActivity list = openList("zhaoliu");
        QuestionnaireVerifyActivity q = open(list, "问卷审核", "201", QuestionnaireVerifyActivity.class);
        waitFor(() -> !q.progressDialog.isShowing());
        q.verifyPass(null);
        VerifyPassActivity pass = next(q, VerifyPassActivity.class);
        waitFor(() -> !pass.loadingDialog.isShowing());
        assertEquals(2, pass.personList.getAdapter().getCount());
        // The first offered (and preselected) approver is the creator: refused by the screen.
        assertEquals("李四", text(pass, R.id.verifyPassChecker));
        // Confirming with the creator preselected and picking the creator show the same toast.
        // reset clears the first toast so the second assert proves a new one, and no activity is
        // started.
        pass.clickRight(null);
        assertEquals("审核人不能是创建人", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pass.personList.performItemClick(null, 0, 0);
        assertEquals("审核人不能是创建人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pass).getNextStartedActivity());
        // Picking row 1 replaces the checker text; confirming then returns to a list without 201
        // and finishes the chooser.
        pass.personList.performItemClick(null, 1, 1);
        assertEquals("张三", text(pass, R.id.verifyPassChecker));
        pass.clickRight(null);
        assertFalse(rows(loaded(next(pass, SystemVerifyActivity.class))).contains("201"));
        assertTrue(pass.isFinishing());

        // The announcement by zhangsan goes on to lisi, who approves it: it is published.
        AnnounceVerifyActivity notice = open(list, "通告审核", "303", AnnounceVerifyActivity.class);
        waitFor(() -> !notice.progressDialog.isShowing());
        notice.verifyPass(null);
        VerifyPassActivity passNotice = next(notice, VerifyPassActivity.class);
        waitFor(() -> !passNotice.loadingDialog.isShowing());
        // Confirms with the chooser's preselected approver, left untouched.
        passNotice.clickRight(null);
        next(passNotice, SystemVerifyActivity.class);

        // Each openList logs in afresh as that user, so each list shows the queue of a newly
        // assigned approver: 201 for one and 303 for the other.
        SystemVerifyActivity zhangsan = openList("zhangsan");
        assertEquals("问卷审核 201 李四\n", rows(zhangsan));
        SystemVerifyActivity lisi = openList("lisi");
        assertEquals("通告审核 303 张三\n", rows(lisi));
        AnnounceVerifyActivity second = open(lisi, "通告审核", "303", AnnounceVerifyActivity.class);
        waitFor(() -> !second.progressDialog.isShowing());
        // With the second approver the notice reads 二级审核中; passing it here returns to the list
        // without a chooser.
        assertEquals("二级审核中", text(second, R.id.tv_state));
        second.verifyPass(null);
        next(second, SystemVerifyActivity.class);
        // The notice list is built directly and polled until its adapter is set; its count of
        // three is checked after the approval.
        LookNoticeActivity notices = Robolectric.buildActivity(LookNoticeActivity.class).setup().get();
        waitFor(() -> notices.noticeAdapter != null);
        assertEquals(3, notices.noticeAdapter.getCount());
    }

    @Test
    public void refusesWithAReason() {
        // Three refusals, each made through VerifyRefuseActivity: submit sends whatever
        // reasonInput holds and returns to a reloaded list.
        SystemVerifyActivity list = openList("zhaoliu");
        SMSVerifyActivity sms = open(list, "短信模版审核", "102", SMSVerifyActivity.class);
        waitFor(() -> !sms.progressDialog.isShowing());
        sms.verifyRefuse(null);
        VerifyRefuseActivity refuse = next(sms, VerifyRefuseActivity.class);
        refuse.reasonInput.setText("模板内容不规范");
        refuse.submit(null);
        list = loaded(next(refuse, SystemVerifyActivity.class));
        assertFalse(rows(list).contains("102"));

        // An empty reason is sent as the app's default text.
        AnnounceVerifyActivity notice = open(list, "通告审核", "303", AnnounceVerifyActivity.class);
        waitFor(() -> !notice.progressDialog.isShowing());
        notice.verifyRefuse(null);
        VerifyRefuseActivity refuseNotice = next(notice, VerifyRefuseActivity.class);
        // Submits with the reason input left empty.
        refuseNotice.submit(null);
        assertFalse(rows(loaded(next(refuseNotice, SystemVerifyActivity.class))).contains("303"));

        MeetingRoomVerifyActivity room = open(list, "会议室审核", "5005", MeetingRoomVerifyActivity.class);
        waitFor(() -> !room.progressDialog.isShowing());
        room.verifyRefuse(null);
        VerifyRefuseActivity refuseRoom = next(room, VerifyRefuseActivity.class);
        refuseRoom.reasonInput.setText("当天多功能厅检修");
        refuseRoom.submit(null);
        assertFalse(rows(loaded(next(refuseRoom, SystemVerifyActivity.class))).contains("5005"));
        // After all three refusals, the server shows the notice unpublished with the default
        // reason, and the room booking as 未通过 with the typed reason stored as its cancel reason.
        synchronized (server.state) {
            assertEquals("未输入原因", server.state.notices.get(303).checkReason);
            assertFalse(server.state.notices.get(303).published);
            assertEquals("未通过", server.state.bookings.get(5005).state);
            assertEquals("当天多功能厅检修", server.state.bookings.get(5005).cancelReason);
        }
    }

    @Test
    public void detailThatFailedToLoadLeavesTheButtonsInert() {
        // The detail screens are built directly, and the id and type they show go through the
        // ApplicationVariable singleton before each one is built. The id stays set across all
        // three screens while only the type changes.
        loginAs("zhaoliu", "Bims1234");
        // An item withdrawn since the list was shown: each detail screen's load fails.
        ApplicationVariable.getInstance().setVerifyObjectId(999);
        ApplicationVariable.getInstance().setVerifyObjectType(2);
        SMSVerifyActivity sms = Robolectric.buildActivity(SMSVerifyActivity.class).setup().get();
        waitFor(() -> !sms.progressDialog.isShowing());
        // Only the SMS screen's toast is checked; for the later screens, what matters is what
        // their taps do.
        assertEquals("短信不存在", ShadowToast.getTextOfLatestToast());
        sms.verifyPass(null);
        ApplicationVariable.getInstance().setVerifyObjectType(4);
        QuestionnaireVerifyActivity q = Robolectric.buildActivity(QuestionnaireVerifyActivity.class).setup().get();
        waitFor(() -> !q.progressDialog.isShowing());
        q.verifyPass(null);
        ApplicationVariable.getInstance().setVerifyObjectType(6);
        AnnounceVerifyActivity notice = Robolectric.buildActivity(AnnounceVerifyActivity.class).setup().get();
        waitFor(() -> !notice.progressDialog.isShowing());
        notice.verifyPass(null);
        notice.verifyRefuse(null);
        // No pass or refuse tap started an activity on any of the three screens.
        for (Activity a : new Activity[] {sms, q, notice}) {
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void refusedDecisionShowsServerTextAndEmptyListItsMessage() {
        SystemVerifyActivity list = openList("zhaoliu");
        // Two screens are opened for the same item 202 and both are loaded before any decision, so
        // the second still shows an item that the first then decides.
        QuestionnaireVerifyActivity first = open(list, "问卷审核", "202", QuestionnaireVerifyActivity.class);
        QuestionnaireVerifyActivity again = open(list, "问卷审核", "202", QuestionnaireVerifyActivity.class);
        waitFor(() -> !first.progressDialog.isShowing() && !again.progressDialog.isShowing());
        first.verifyPass(null);
        next(first, SystemVerifyActivity.class);
        // The second pass is refused by the server; that screen stays open and shows the server's
        // text as a toast once its progress dialog closes.
        again.verifyPass(null);
        waitFor(() -> !again.progressDialog.isShowing());
        assertEquals("该审核已处理或您不是当前审核人", ShadowToast.getTextOfLatestToast());

        // Nothing was passed on to this user in this test, and an empty load leaves zero rows and
        // shows its own toast.
        SystemVerifyActivity empty = openList("lisi");
        assertEquals(0, empty.verifyListView.getCount());
        assertEquals("没有数据!", ShadowToast.getTextOfLatestToast());
    }
}
