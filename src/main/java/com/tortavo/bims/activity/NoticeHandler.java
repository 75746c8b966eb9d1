/*
 * Handles notice screen results after closing any progress dialog. Code 1 builds the adapter over
 * the loaded notices. Code 2 opens NoticeContentActivity with the selected notice's fields and
 * records the row as opened, and 100 shows the failure label. NoticeItemClickListener sets
 * selectedIndex, and this handler resets it to -1 on 2 and 100.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.adapter.NoticeAdapter;

/**
 * 通知列表处理类.
 *
 */
public class NoticeHandler extends Handler
{
    // 调用该处理类的调用者
    final LookNoticeActivity activity;

    /**
     * 构造函数.
     *
     * @param activity 激活该处理类的调用者
     */
    public NoticeHandler(LookNoticeActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if (activity.progressDialog != null)
        {
            activity.progressDialog.dismiss();
        }

        switch (message.what)
        {
            case 1:
            	activity.noticeAdapter = new NoticeAdapter(activity, activity.notices);
            	activity.noticeList.setAdapter(activity.noticeAdapter);
            	activity.noticeAdapter.notifyDataSetChanged();
                break;
            case 2:
                Intent intent = new Intent();
                intent.setClass(activity, NoticeContentActivity.class);
                intent.putExtra("title", activity.selectedNotice.getIdCard());
                intent.putExtra("context", activity.selectedNotice.getAddress());
                intent.putExtra("startTime", activity.selectedNotice.getDepartmentName());
                intent.putExtra("creater", activity.selectedNotice.getUserName());
                activity.startActivity(intent);

                // openedRows holds each row index at most once: the loop counts matches, and the
                // index is added only when none is found. For example, opening row 2 twice leaves
                // a single 2.
                if (activity.selectedIndex != -1)
                {
                    int n = 0;
                    for (int item = 0; item < activity.openedRows.size(); item++)
                    {
                        // The cast unboxes to int, so == compares values, not Integer identity.
                        if (activity.selectedIndex == (Integer) activity.openedRows.get(item))
                        {
                            n++;
                        }
                    }

                    if (n == 0)
                    {
                        activity.openedRows.add(activity.selectedIndex);
                    }
                }
                // After this assignment the adapter's highlighted list is the same list object as
                // openedRows.
                activity.noticeAdapter.highlighted = activity.openedRows;
                activity.selectedIndex = -1;
                break;
            case 100:
                Toast.makeText(activity, activity.entity.getResult().getLabel(), Toast.LENGTH_SHORT).show();
                activity.selectedIndex = -1;
                break;
            default:
                break;
        }
    }
}
