/*
 * Serves notice lookups for a login name by handing each one to the data layer and returning its
 * entity unchanged.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.NoticeService;

/**
 * Both methods forward straight to a fresh BimsSoapClient.
 */
public class NoticeServiceImpl implements NoticeService {
    
    /**
     * Every method reassigns this before using it, so it carries no state from one call to the
     * next.
     */
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity getPublishedNotices(String loginName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getNoticesPublished(loginName);
    }
    
    @Override
    public MeetingRoomDetailEntity getNoticeContent(String noticeId, String loginName) {
        dataAccess = new BimsSoapClient();
        // noticeId stays a String and is passed on as given, with no parsing or checks.
        return dataAccess.getNoticeContentById(noticeId, loginName);
    }
}
