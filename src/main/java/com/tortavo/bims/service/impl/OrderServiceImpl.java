package com.tortavo.bims.service.impl;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.OrderService;
import com.tortavo.bims.support.DebugLog;

public class OrderServiceImpl implements OrderService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity findOrder(int orderId) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.queryQuestionnaireInfoById(orderId);
        // A null result or room rule here throws NullPointerException.
        if (entity.getRoomRule().isChecked()) {
        	ApplicationVariable.getInstance().setStatusCode(entity.getType());
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        return entity;
    }

    @Override
    public MeetingRoomDetailEntity updateOrder(int oCode2, int signum) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.queryMessageInfoById(oCode2, signum);
        if (entity.getRoomRule().isChecked()) {
        	ApplicationVariable.getInstance().setStatusCode(entity.getType());
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        return entity;
    }
    
    @Override
    public MeetingRoomDetailEntity findOrderByCode(String key) {
        dataAccess = new BimsSoapClient();
        return dataAccess.queryCheckInfo(key);
    }
    
    @Override
    public MeetingRoomDetailEntity updateOrderStatus(String key, int signum) {
        dataAccess = new BimsSoapClient();
        return dataAccess.queryCheckerByLoginName(key, signum);
    }
    
    public StatusEntity queryOrders(int page, int start, int signum, String key, String orderBy) {
        dataAccess = new BimsSoapClient();
        return dataAccess.checkNotice(page, start, signum, key, orderBy);
    }
    
    public StatusEntity queryOrdersByFilter(String oCode2, int page, int start, int signum2, String signum3, int signum) {
        // signum3 is a String in the fifth position and is forwarded unchanged.
        dataAccess = new BimsSoapClient();
        return dataAccess.checkQuestionnaireOrMessage(oCode2, page, start, signum2, signum3, signum);
    }
    
    public StatusEntity queryOrdersByDate(String userCode, String password, String key, String name) {
        dataAccess = new BimsSoapClient();
        return dataAccess.editMeetingOrder(userCode, password, key, name);
    }
    
    @Override
    public MeetingRoomDetailEntity cancelOrder(String key) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getMeetingCheckInfo(key);
    }
    
    @Override
    public MeetingRoomDetailEntity confirmOrder(String name) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.getNoticeDetailById(name);
        if (entity.getRoomRule().isChecked()) {
        	// getSchedule must be non-null for checked results, or this throws.
        	ApplicationVariable.getInstance().setStatusCode(entity.getSchedule().getRank());
        	// Logs the type, not the creator id.
        	DebugLog.logInfo(entity.getType() + ">>>>>>>>");
        }
        return entity;
    }
}
