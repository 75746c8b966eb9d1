/*
 * Loads one notice's content off the main thread, using activity.keyword and the user code, and
 * keeps the service and the reply on the activity. On a checked result it stores the schedule as
 * selectedNotice before posting 2. Otherwise it posts 100, for which NoticeHandler reads entity's
 * label.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.NoticeServiceImpl;

/**
 * 获取通知的详细内容.
 *
 */
public class NoticeDetailThread extends Thread
{
    final LookNoticeActivity activity;

    /**
     * 构造函数.
     *
     * @param activity
     *            通知界面
     */
    public NoticeDetailThread(LookNoticeActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * 从互联网读取通知详情.
     */
    @Override
    public void run()
    {
        activity.noticeLoader = new NoticeServiceImpl();
        activity.entity = activity.noticeLoader.getNoticeContent(activity.keyword, ApplicationVariable.getInstance().getUserCode());
        Message message = new Message();
        if (activity.entity.getResult().isChecked())
        {
        	activity.selectedNotice = activity.entity.getSchedule();
            // 发送消息
            message.what = 2;
        } else
        {
            // 发送消息
            message.what = 100;
        }
        activity.handler.sendMessage(message);
    }
}
