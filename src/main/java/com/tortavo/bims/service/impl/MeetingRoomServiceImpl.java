/*
 * Implements the meeting-room contract as a thin pass-through. Every method creates a new
 * BimsSoapClient, stores it in dataAccess and returns that client's result for the same arguments
 * without checking or altering it. No state is kept between calls apart from the last client
 * reference, so the methods can be called in any order.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.MeetingRoomService;

import java.util.List;

public class MeetingRoomServiceImpl implements MeetingRoomService {

    /**
     * Replaced at the start of each method, so it always holds the client of the most recent call.
     */
    private EntityRepository dataAccess;
    
    public MeetingRoomDetailEntity getStationField(int staffId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getStationField(staffId);
    }

    public MeetingRoomDetailEntity findMeetingRooms(MeetingRoomInfo info) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMeetingRooms(info);
    }

    /**
     * The search text is passed as given, with no reformatting, unlike queryLocationAndDineList.
     */
    public MeetingRoomDetailEntity findMembers(String searchText, int nodeId, int groupTypeId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMembers(searchText, nodeId, groupTypeId);
    }
    
    /**
     * All four arguments, including the int flag isNoteMember, go to the client with no range
     * check.
     */
    public StatusEntity cancelMeeting(int meetingId, int staffId, String cancelReason, int isNoteMember) {
        dataAccess = new BimsSoapClient();
        return dataAccess.cancelMeeting(meetingId, staffId, cancelReason, isNoteMember);
    }
    
    /**
     * The raw list goes to the client as received, with no check on its size or element types.
     */
    public StatusEntity orderMeeting(List meetingInfos) {
        dataAccess = new BimsSoapClient();
        return dataAccess.orderMeeting(meetingInfos);
    }
    
    
    @Override
    public MeetingRoomDetailEntity getOrganizations(int staffId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getOrganizations(staffId);
    }
    
    @Override
    public MeetingRoomDetailEntity findMyOrders(int staffId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findMyOrders(staffId);
    }
    
    @Override
    public MeetingRoomDetailEntity getMeetingInfoById(int meetingId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getMeetingInfoById(meetingId);
    }
}
