/*
 * Declares station operations keyed by an allocation id, a duty lookup by login name, and a
 * location-and-dine list for an hr number over a time range.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

public interface StationService {
    
    MeetingRoomDetailEntity getSelectStations(int allocateId);
    
    MeetingRoomDetailEntity findDutyInfoByLoginName(String loginName);
    
    /**
     * startTime and endTime need at least 10 characters, and the implementation keeps only the
     * date part.
     */
    MeetingRoomDetailEntity queryLocationAndDineList(String hrNumber, String startTime, String endTime);
    
    StatusEntity selectStation(int allocateId, int stationId);
}
