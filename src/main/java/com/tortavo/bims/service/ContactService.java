package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;

public interface ContactService {
    
    /**
     * Both lookups return a single MeetingRoomDetailEntity.
     */
    MeetingRoomDetailEntity findContact(String userCode);
    
    MeetingRoomDetailEntity findContactByName(String name, String departmentId);
}
