/*
 * Fetches the published notices for the current user code off the main thread and keeps the reply
 * in activity.entity. On a checked result it copies the items into activity.notices and posts 1.
 * Otherwise it posts 100, and NoticeHandler shows entity's label.
 */
package com.tortavo.bims.activity;

import android.os.Message;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.impl.NoticeServiceImpl;

/** 消息通知线程 */
public class NoticeListLoadThread extends Thread
{
    final LookNoticeActivity activity;

    /**
     * 构造函数.
     *
     * @param activity 通知界面
     */
    public NoticeListLoadThread(LookNoticeActivity activity)
    {
        super();
        this.activity = activity;
    }

    /** 从互联网读取通知列表 */
    @Override
    public void run()
    {
        activity.noticeLoader = new NoticeServiceImpl();
        activity.entity = activity.noticeLoader.getPublishedNotices(ApplicationVariable.getInstance().getUserCode());
        Message message = new Message();
        if (activity.entity.getResult().isChecked())
        {
        	activity.notices = activity.entity.getItems();
            // 发送消息
            message.what = 1;
        } else
        {
            // 发送消息
            message.what = 100;
        }
        activity.handler.sendMessage(message);
    }
}
