/*
 * Drives the notice screens under Robolectric. openList logs in, opens the notice list from the
 * main menu and waits until its adapter exists. row inflates one list row through that adapter so
 * its text and colour can be read. One test checks the listed rows and then opens the first one
 * into the content screen. The other removes notice 301 from the server's state before tapping the
 * first row, then expects a toast and no new screen.
 */
package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The notice jobs: list the published notices from the main menu, open one. */
public class NoticeTest extends BimsTestBase {

    private LookNoticeActivity openList() {
        loginAs("zhangsan", "Bims1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openNotice();
        LookNoticeActivity list = next(main, LookNoticeActivity.class);
        // Every check below reads rows through noticeAdapter, so the helper waits for it to be
        // non-null before handing the screen back.
        waitFor(() -> list.noticeAdapter != null);
        return list;
    }

    private TextView row(LookNoticeActivity list, int position, int id) {
        ListView lv = list.findViewById(R.id.lv_notice);
        // getView with a null convertView builds a fresh row for that position each call, so each
        // check sees the adapter's binding rather than a view that happens to be on screen.
        return lv.getAdapter().getView(position, null, lv).findViewById(id);
    }

    @Test
    public void listsPublishedNoticesAndOpensOne() {
        LookNoticeActivity list = openList();
        // Only the two approved notices, newest first; the one past its end date in the reminder colour.
        assertEquals(2, list.noticeAdapter.getCount());
        assertEquals("关于国庆节放假安排的通知", row(list, 0, R.id.tv_notice_title).getText().toString());
        assertEquals("2024-09-25 09:00", row(list, 0, R.id.tv_date).getText().toString());
        int reminder = list.getResources().getColor(R.color.reminderTextColor);
        assertTrue(row(list, 0, R.id.tv_notice_title).getCurrentTextColor() != reminder);
        assertEquals("办公楼消防演练通知", row(list, 1, R.id.tv_notice_title).getText().toString());
        assertEquals(reminder, row(list, 1, R.id.tv_notice_title).getCurrentTextColor());

        ListView lv = list.findViewById(R.id.lv_notice);
        lv.performItemClick(null, 0, 0);
        NoticeContentActivity content = next(list, NoticeContentActivity.class);
        assertEquals("关于国庆节放假安排的通知", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-09-25 09:00", ((TextView) content.findViewById(R.id.tv_startTime)).getText().toString());
        assertEquals("发布者: 李四", ((TextView) content.findViewById(R.id.tv_creater)).getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) content.findViewById(R.id.wb))
                .getLastLoadDataWithBaseURL().data.contains("<b>10月1日至7日</b>"));
    }

    @Test
    public void openingAMissingNoticeShowsTheFault() {
        LookNoticeActivity list = openList();
        // Synchronizing on server.state keeps this removal from interleaving with any other code
        // that locks the same object.
        synchronized (server.state) {
            server.state.notices.remove(301);
        }
        ((ListView) list.findViewById(R.id.lv_notice)).performItemClick(null, 0, 0);
        // Waiting for selectedIndex to return to -1 lets the tap's handling finish before the
        // toast and the started-activity checks run.
        waitFor(() -> list.selectedIndex == -1);
        assertEquals("通知不存在或未发布", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
