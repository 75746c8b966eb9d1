/*
 * Serves review lookups and check submissions through the data layer. When a result reports
 * checked, three of the lookups also store a value from it in the ApplicationVariable singleton as
 * the verify creator id. The other methods pass their results through unchanged.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.VerifyService;
import com.tortavo.bims.support.DebugLog;

public class VerifyServiceImpl implements VerifyService {
    
    /**
     * Replaced at the start of every method.
     */
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity queryQuestionnaireInfoById(int id) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.queryQuestionnaireInfoById(id);
        // A null entity or result here throws NullPointerException.
        if (entity.getResult().isChecked()) {
        	// Stores the entity's type as the verify creator id. A later checked lookup from any
        	// of the three methods overwrites it.
        	ApplicationVariable.getInstance().setVerifyCreatorId(entity.getType());
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        // The entity is returned whether or not its result was checked. An unchecked result leaves
        // the stored creator id as it was.
        return entity;
    }

    @Override
    public MeetingRoomDetailEntity queryMessageInfoById(int id, int objectType) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.queryMessageInfoById(id, objectType);
        // Same rule as queryQuestionnaireInfoById: on a checked result the type becomes the
        // creator id. objectType is only passed on to the data layer.
        if (entity.getResult().isChecked()) {
        	ApplicationVariable.getInstance().setVerifyCreatorId(entity.getType());
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        return entity;
    }
    
    @Override
    public MeetingRoomDetailEntity queryCheckInfo(String loginName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.queryCheckInfo(loginName);
    }
    
    @Override
    public MeetingRoomDetailEntity queryCheckerByLoginName(String loginName, int objectType) {
        dataAccess = new BimsSoapClient();
        // objectType is passed on unchanged, and no global state is touched.
        return dataAccess.queryCheckerByLoginName(loginName, objectType);
    }
    
    public StatusEntity checkNotice(int noticeId, int noticeState, int secondCheckerId, String checkReason, String loginName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.checkNotice(noticeId, noticeState, secondCheckerId, checkReason, loginName);
    }
    
    public StatusEntity checkQuestionnaireOrMessage(String loginName, int objectType, int id, int checkResult, String failReason, int checkId) {
        // failReason is a String in the fifth position and is forwarded unchanged.
        dataAccess = new BimsSoapClient();
        return dataAccess.checkQuestionnaireOrMessage(loginName, objectType, id, checkResult, failReason, checkId);
    }
    
    public StatusEntity editMeetingOrder(String meetingId, String cancelReason, String state, String loginName) {
        dataAccess = new BimsSoapClient();
        // All four Strings, including state, are passed on without validation.
        return dataAccess.editMeetingOrder(meetingId, cancelReason, state, loginName);
    }
    
    @Override
    public MeetingRoomDetailEntity getMeetingInfoById(String meetingId) {
        dataAccess = new BimsSoapClient();
        // Forwards to getMeetingCheckInfo, which is named differently from this method.
        return dataAccess.getMeetingCheckInfo(meetingId);
    }
    
    @Override
    public MeetingRoomDetailEntity getNoticeDetailById(String noticeId) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.getNoticeDetailById(noticeId);
        // Unlike the other two lookups, the stored id comes from the schedule's rank rather than
        // from the entity's type.
        if (entity.getResult().isChecked()) {
        	// getSchedule must be non-null for checked results, or this throws.
        	ApplicationVariable.getInstance().setVerifyCreatorId(entity.getSchedule().getRank());
        	// Logs the type, not the creator id.
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        return entity;
    }
}
