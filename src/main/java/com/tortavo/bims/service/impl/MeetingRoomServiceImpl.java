package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.MeetingRoomService;

import java.util.List;

/**
 * Each method only forwards its arguments, in order, to a new BimsSoapClient. Nothing is validated
 * or converted here.
 */
public class MeetingRoomServiceImpl implements MeetingRoomService {

    private EntityRepository dataAccess;
    
    public MeetingRoomDetailEntity findRoom(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getStationField(id);
    }

    public MeetingRoomDetailEntity saveRoom(MeetingRoomInfo info) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMeetingRooms(info);
    }

    /**
     * The date string is passed as given, with no reformatting, unlike createReservation.
     */
    public MeetingRoomDetailEntity findRoomsByDate(String date, int start, int count) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMembers(date, start, count);
    }
    
    public StatusEntity queryRooms(int start, int count, String userCode, int signum) {
        dataAccess = new BimsSoapClient();
        return dataAccess.cancelMeeting(start, count, userCode, signum);
    }
    
    /**
     * The caller's list object itself is handed to the data layer.
     */
    public StatusEntity queryRoomsByIds(List ids) {
        dataAccess = new BimsSoapClient();
        return dataAccess.orderMeeting(ids);
    }
    
    
    @Override
    public MeetingRoomDetailEntity cancelRoom(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getOrganizations(id);
    }
    
    @Override
    public MeetingRoomDetailEntity approveRoom(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMyOrders(id);
    }
    
    @Override
    public MeetingRoomDetailEntity rejectRoom(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getMeetingInfoById(id);
    }
}
