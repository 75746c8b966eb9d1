/*
 * Contract for meeting-room operations, keyed mostly by staff or meeting id: station fields, room
 * search, member search, organizations, a staff member's own orders, meeting details, booking a
 * list of meetings and cancelling one. Queries return MeetingRoomDetailEntity; booking and
 * cancelling return StatusEntity.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;

import java.util.List;

public interface MeetingRoomService {

    MeetingRoomDetailEntity getStationField(int staffId);
    
    MeetingRoomDetailEntity findMeetingRooms(MeetingRoomInfo info);

    MeetingRoomDetailEntity findMembers(String searchText, int nodeId, int groupTypeId);
    
    StatusEntity cancelMeeting(int meetingId, int staffId, String cancelReason, int isNoteMember);
    
    StatusEntity orderMeeting(List meetingInfos);
    
    MeetingRoomDetailEntity getOrganizations(int staffId);

    MeetingRoomDetailEntity findMyOrders(int staffId);
    
    MeetingRoomDetailEntity getMeetingInfoById(int meetingId);
}
