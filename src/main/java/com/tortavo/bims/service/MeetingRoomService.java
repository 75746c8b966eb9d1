package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.MeetingRoomInfo;
import com.tortavo.bims.entity.StatusEntity;

import java.util.List;

/**
 * Room operations. Single results come back as MeetingRoomDetailEntity and lists as StatusEntity.
 */
public interface MeetingRoomService {

    MeetingRoomDetailEntity findRoom(int id);
    
    MeetingRoomDetailEntity saveRoom(MeetingRoomInfo info);

    MeetingRoomDetailEntity findRoomsByDate(String date, int start, int total);
    
    /**
     * Mixed int and String parameters; the implementation forwards them in exactly this order.
     */
    StatusEntity queryRooms(int start, int total, String key, int signum);
    
    StatusEntity queryRoomsByIds(List ids);
    
    MeetingRoomDetailEntity cancelRoom(int id);

    MeetingRoomDetailEntity approveRoom(int id);
    
    MeetingRoomDetailEntity rejectRoom(int id);
}
