/*
 * Declares review operations over questionnaires, messages, notices and meeting orders. Some
 * methods look up items or checkers, and the others record a check result or edit a meeting order.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

/**
 * queryQuestionnaireInfoById, queryMessageInfoById and getNoticeDetailById also update global
 * session state when their result is checked.
 */
public interface VerifyService {
    
    MeetingRoomDetailEntity queryQuestionnaireInfoById(int id);
    
    MeetingRoomDetailEntity queryMessageInfoById(int id, int objectType);
    
    MeetingRoomDetailEntity queryCheckInfo(String loginName);
    
    MeetingRoomDetailEntity queryCheckerByLoginName(String loginName, int objectType);
    
    /**
     * loginName is last here, while in checkQuestionnaireOrMessage it comes first, so callers must
     * follow each signature separately.
     */
    StatusEntity checkNotice(int noticeId, int noticeState, int secondCheckerId, String checkReason, String loginName);
    
    /**
     * failReason is a String placed between ints, and it keeps its position all the way down.
     */
    StatusEntity checkQuestionnaireOrMessage(String loginName, int objectType, int id, int checkResult, String failReason, int checkId);
    
    /**
     * meetingId and state are Strings here, while the notice, questionnaire and message checks
     * take int ids.
     */
    StatusEntity editMeetingOrder(String meetingId, String cancelReason, String state, String loginName);
    
    MeetingRoomDetailEntity getMeetingInfoById(String meetingId);
    
    MeetingRoomDetailEntity getNoticeDetailById(String noticeId);
}
