/*
 * Declares two notice lookups for a login name: the published-notice listing and one notice's
 * content by its String id.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;

public interface NoticeService {
    
    /**
     * Both lookups return a single MeetingRoomDetailEntity.
     */
    MeetingRoomDetailEntity getPublishedNotices(String loginName);
    
    MeetingRoomDetailEntity getNoticeContent(String noticeId, String loginName);
}
