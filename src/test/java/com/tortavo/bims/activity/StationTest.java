/*
 * Drives the work-station and dining screens. openQuery logs in, opens
 * QueryLocationAndDineActivity from MainActivity and waits out its progress dialog. openList also
 * picks today as the start date, checks that the end becomes 30 days later, and queries, which
 * opens the allocation list. The rl_chose row of a list row opens ChooseLocationActivity, whose
 * seat buttons use station ids as view ids; a save returns RESULT_OK, which is handed back to the
 * list so it refreshes. pause clears the app-wide tap time before each guarded tap, and seats
 * taken in one login stay taken for the next user within a test.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.StationServiceImpl;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work station and dining: duty info, allocation list, choosing a station. */
public class StationTest extends BimsTestBase {

    private QueryLocationAndDineActivity openQuery(String loginName) {
        loginAs(loginName, "Bims1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the screen through MainActivity's own method rather than a menu tile.
        main.openLocationAndDine();
        QueryLocationAndDineActivity query = next(main, QueryLocationAndDineActivity.class);
        // The screen loads duty data behind a progress dialog, and its closing marks the load as
        // done.
        waitFor(() -> !query.progressDialog.isShowing());
        return query;
    }

    /** Picks today as the start date on the screen (the end follows at +30 days) and queries. */
    private QueryLocationAndDineListActivity openList(String loginName) {
        QueryLocationAndDineActivity query = openQuery(loginName);
        LocalDate today = LocalDate.now();
        // The click handler is called directly, with a null view.
        query.onClickGetQueryStart(null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue minus 1.
        picker.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The end date is set to 30 days after the picked start, compared as ISO yyyy-MM-dd text,
        // the format LocalDate.toString prints.
        assertEquals(today.plusDays(30).toString(), query.endDateText.getText().toString());
        query.query(null);
        QueryLocationAndDineListActivity list = next(query, QueryLocationAndDineListActivity.class);
        waitFor(() -> !list.progressDialog.isShowing());
        return list;
    }

    private static View row(QueryLocationAndDineListActivity list, int position) {
        ListView lv = list.findViewById(R.id.lv_wql);
        // A null convertView makes the adapter build a fresh row, so its texts show the current
        // data whether or not the row is on screen.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * With an intent, the chooser is built directly, as another user would open it; without one,
     * it is the chooser the previous activity started.
     */
    private static ChooseLocationActivity openChoose(Activity from, Intent intent) {
        ChooseLocationActivity choose = intent == null ? next(from, ChooseLocationActivity.class)
                : Robolectric.buildActivity(ChooseLocationActivity.class, intent).setup().get();
        waitFor(() -> !choose.progressDialog.isShowing());
        return choose;
    }

    /**
     * Called before each guarded tap or save. A start time of 0 lies far enough back that the next
     * tap always counts.
     */
    private static void pause() {
        // the app ignores a tap within 800 ms of the last one: forget the last one
        ApplicationVariable.getInstance().setStartTime(0);
    }

    @Test
    public void showsDutyGroupAndSchedule() {
        QueryLocationAndDineActivity query = openQuery("zhangsan");
        // The staff name, work number, group and department come from the seed data for zhangsan.
        assertEquals("张三", query.staffNameText.getText().toString());
        assertEquals("KF-01", query.workNumberText.getText().toString());
        assertEquals("开发组", query.groupNameText.getText().toString());
        assertEquals("信息部", query.groupNameBigText.getText().toString());
    }

    @Test
    public void userInNoDutyGroupGetsMessageAndScreenCloses() {
        // lisi is in no duty group, so after loading an alert says only group leaders and members
        // may query, and its OK button closes the screen.
        QueryLocationAndDineActivity query = openQuery("lisi");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("目前仅支持组长和组员查询自己的分配信息 ！", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(query.isFinishing());
    }

    @Test
    public void listsMyAllocationsInTheRange() {
        QueryLocationAndDineListActivity list = openList("zhangsan");
        // days 0, 1 and 2 of the seed; day 40 is past the 30-day range
        assertEquals(3, list.adapter.getCount());
        View first = row(list, 0);
        // The first row is today, shown as the ISO date inside full-width brackets.
        assertEquals("【" + LocalDate.now() + "】", text(first, R.id.tv_date));
        assertEquals("3A01", text(first, R.id.tv_location_number));
        assertEquals("（3楼；", text(first, R.id.tv_location_floor));
        assertEquals("1列）", text(first, R.id.tv_location_colum));
        assertEquals("午餐 3楼餐厅", text(first, R.id.tv_eat));
        assertEquals("白班 08:30-17:30", text(first, R.id.tv_class));
        // Row 2 is a rest day with no station, so the station number falls back to 暂无信息 and the
        // shift shows 休息.
        View restDay = row(list, 2);
        assertEquals("暂无信息", text(restDay, R.id.tv_location_number));
        assertEquals("休息", text(restDay, R.id.tv_class));
    }

    @Test
    public void choosesAStationThatIsThenTakenForOthers() {
        QueryLocationAndDineListActivity list = openList("zhangsan");
        pause();
        // Tapping rl_chose on an allocation that is open for choice starts ChooseLocationActivity.
        row(list, 0).findViewById(R.id.rl_chose).performClick();
        ChooseLocationActivity choose = openChoose(list, null);
        // View ids 501 to 505 are station ids. A seat is enabled when it is free or already
        // allocated to this user, and a taken seat shows its column and holder on two lines.
        assertEquals(3, ((LinearLayout) choose.findViewById(R.id.ll_hs)).getChildCount());
        assertEquals("A区", choose.placeText.getText().toString());
        assertTrue(choose.findViewById(501).isEnabled());   // my allocated seat
        assertFalse(choose.findViewById(503).isEnabled());  // taken by 孙七
        assertEquals("3\n孙七", ((Button) choose.findViewById(503)).getText().toString());
        assertFalse(choose.findViewById(505).isEnabled());  // blocked
        // Selecting 504 (seat 3A04, column 2) is what the save sends.
        choose.findViewById(504).performClick();
        pause();
        choose.save(null);
        waitFor(choose::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Robolectric does not carry the chooser's result back to the list, so it is handed over
        // here, and row 0 then shows the new seat.
        shadowOf(list).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        View first = row(list, 0);
        assertEquals("3A04", text(first, R.id.tv_location_number));
        assertEquals("2列）", text(first, R.id.tv_location_colum));

        // the next user sees 3A04 taken by 张三 that day, and 3A01 free again
        loginAs("zhaoliu", "Bims1234");
        // Allocation 811 is zhaoliu's on the same day, so the chooser opened for it must show 3A04
        // as held by 张三 and 3A01 free again.
        ChooseLocationActivity other = openChoose(null,
                new Intent().setClassName(list, ChooseLocationActivity.class.getName()).putExtra("allocateId", 811));
        Button taken = other.findViewById(504);
        assertFalse(taken.isEnabled());
        assertTrue(taken.getText().toString().contains("张三"));
        assertTrue(other.findViewById(501).isEnabled());
    }

    @Test
    public void choosingASeatTakenMeanwhileIsRefused() {
        QueryLocationAndDineListActivity list = openList("zhangsan");
        pause();
        row(list, 0).findViewById(R.id.rl_chose).performClick();
        ChooseLocationActivity choose = openChoose(list, null);
        choose.findViewById(504).performClick();
        // zhaoliu takes 3A04 for the same day first
        assertTrue(new StationServiceImpl().selectStation(811, 504).isChecked());
        pause();
        choose.save(null);
        // On refusal, the progress dialog closes and the screen stays open for another choice.
        waitFor(() -> !choose.progressDialog.isShowing());
        assertEquals("该工位已被占用，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void allocationNotOpenForChoiceShowsMessage() {
        QueryLocationAndDineListActivity list = openList("zhangsan");
        pause();
        // Row 1 is not in initial-allocation state, so the tap only shows a toast and starts
        // nothing.
        row(list, 1).findViewById(R.id.rl_chose).performClick();
        assertEquals("不是初次分配状态，不能选择工位!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
