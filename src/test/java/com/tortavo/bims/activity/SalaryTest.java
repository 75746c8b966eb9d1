/*
 * Drives the salary query screen from the main menu through to the wage list. open logs in,
 * prepares the user for the privacy PIN dialog and taps the first menu tile. query picks the start
 * and end months with pick, taps query, then types the PIN into the grid in two parts, so it can
 * check that the sure button is enabled only at full length. twoMonthsThenAnotherRange reads the
 * month groups and items from the WageActivity adapter. refusals checks each toast: inverted
 * range, wrong PIN, no rows, and rows the user's key cannot read.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;
import com.tortavo.bims.adapter.WageQueryAdapter;
import com.tortavo.bims.entity.SalaryEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The salary query: months, the privacy PIN dialog, getSalary, the month groups. */
public class SalaryTest extends BimsTestBase {

    /** Picks a month with the screen's own picker (start or end). */
    static void pick(QuerySalaryActivity screen, boolean start, int year, int month) {
        ((View) screen.findViewById(start ? R.id.tv_query_service : R.id.tv_query_end).getParent()).performClick();
        // ShadowDialog keeps the last dialog shown, so this is the picker opened by the click on
        // the month text's parent row.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months only: the day spinner is hidden whatever the locale's order (here month, day, year).
        assertEquals(View.GONE, spinner(dialog, "day").getVisibility());
        assertEquals(View.VISIBLE, spinner(dialog, "year").getVisibility());
        // DatePicker months are zero-based, so month 1 is passed as 0; the day is fixed at 1
        // because the day spinner is hidden.
        dialog.updateDate(year, month - 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener runs from a message on the main looper, and idling runs
        // it. Without this, the chosen month would not be on screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View spinner(DatePickerDialog dialog, String name) {
        // Looks up the platform's own spinner id by name in the android package, so the test can
        // reach the DatePicker's inner spinners without app ids.
        return dialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    /** Picks the months, queries, types the PIN in the dialog and clicks sure. */
    static void query(QuerySalaryActivity screen, int from, int to, String pin) {
        pick(screen, true, 2024, from);
        pick(screen, false, 2024, to);
        screen.findViewById(R.id.bt_query).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button sure = dialog.findViewById(R.id.promptSure);
        // pin must have at least five characters or substring throws. Five digits leave sure
        // disabled and the sixth enables it, so a PIN shorter than six can't be confirmed.
        PrivatePassTest.typeGrid(screen.passwordView, pin.substring(0, 5));
        assertFalse(sure.isEnabled());
        PrivatePassTest.typeGrid(screen.passwordView, pin.substring(5));
        assertTrue(sure.isEnabled());
        sure.performClick();
    }

    QuerySalaryActivity open() {
        loginAs("zhangsan", "Bims1234");
        // Prepares zhangsan for the PIN dialog through PrivatePassTest; the tests then expect
        // 123456 to be accepted and 654321 to be refused.
        PrivatePassTest.remember("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = main.findViewById(R.id.gridview);
        // Tile 0 of the menu must be the salary query, so that next finds a started
        // QuerySalaryActivity.
        menu.performItemClick(null, 0, 0);
        return next(main, QuerySalaryActivity.class);
    }

    @Test
    public void twoMonthsThenAnotherRange() {
        QuerySalaryActivity screen = open();
        query(screen, 1, 2, "123456");
        WageActivity wages = next(screen, WageActivity.class);
        WageQueryAdapter adapter = wages.adapter;
        // Months 1 to 2 give exactly two groups, each labelled with the year, 年 and a two-digit
        // month.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("2024年01", adapter.getGroup(0));
        assertEquals("2024年02", adapter.getGroup(1));
        // A null convertView makes the adapter inflate a fresh row, whose tv_salary holds the
        // month's paid total with two decimals.
        TextView paid = adapter.getGroupView(1, false, null, null).findViewById(R.id.tv_salary);
        assertEquals("11731.80", paid.getText().toString());
        // February has 17 items, and the first is the base pay line, read as its title and value
        // joined by a space.
        assertEquals(17, adapter.getChildrenCount(1));
        SalaryEntity first = (SalaryEntity) adapter.getChild(1, 0);
        assertEquals("基本工资 8000.00", first.getTitle() + " " + first.getValue());

        // A second query shows its own months only; April is not paid yet, also in a recycled row.
        query(screen, 3, 4, "123456");
        // The same query screen is reused, and the second query must start a new WageActivity
        // whose adapter holds March and April only.
        adapter = next(screen, WageActivity.class).adapter;
        assertEquals(2, adapter.getGroupCount());
        View row = adapter.getGroupView(0, false, null, null);
        paid = row.findViewById(R.id.tv_salary);
        assertEquals("11149.80", paid.getText().toString());
        // Passing row as convertView recycles the March view for April, so the unpaid month must
        // clear tv_salary to empty rather than keep 11149.80.
        assertEquals("", ((TextView) adapter.getGroupView(1, false, row, null).findViewById(R.id.tv_salary)).getText().toString());
    }

    @Test
    public void refusals() {
        QuerySalaryActivity screen = open();
        pick(screen, true, 2024, 3);
        pick(screen, false, 2024, 1);
        Dialog picker = ShadowDialog.getLatestDialog();
        // With March as start and January as end, query is refused by toast before any PIN dialog
        // opens, so the latest dialog is still the end-month picker.
        screen.findViewById(R.id.bt_query).performClick();
        assertEquals(screen.getString(R.string.endLowStartMontInfo), ShadowToast.getTextOfLatestToast());
        assertEquals(picker, ShadowDialog.getLatestDialog());

        // A wrong PIN of full length passes the screen's check but is refused later, so its toast
        // is polled with waitFor.
        query(screen, 1, 2, "654321");
        waitFor(() -> "隐私密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // May and June have no salary rows in the test data, which gives the empty-result toast.
        query(screen, 5, 6, "123456");
        waitFor(() -> "没有数据!".equals(ShadowToast.getTextOfLatestToast()));

        // Rows encrypted for another key: the query stops at the message, and the app stays open
        // (a worker crash would close it through CrashHandler 2 s later).
        synchronized (server.state) {
            // The change is made under the state's lock because the test server reads the state
            // from a thread other than the test's.
            server.state.user("zhangsan").pubKey = server.state.user("zhaoliu").pubKey;
        }
        query(screen, 1, 2, "123456");
        waitFor(() -> screen.getString(R.string.salary_false).equals(ShadowToast.getTextOfLatestToast()));
        // Waiting 2.5 s goes past the 2 s a crash would take to close the app, before checking
        // that the screen is still open and started nothing.
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
