/*
 * Serves station selection, duty lookup and a location-and-dine list. For the list, the start and
 * end times are cut to eight-digit date strings and logged before the data layer is called.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.StationService;
import com.tortavo.bims.support.DebugLog;

public class StationServiceImpl implements StationService {
    
    private EntityRepository dataAccess;
    
    @Override
	public MeetingRoomDetailEntity getSelectStations(int allocateId) {
        dataAccess = new BimsSoapClient();
        // Forwards to getAppSelectStations, which is named differently from the interface method.
        return dataAccess.getAppSelectStations(allocateId);
    }
    
    @Override
    public MeetingRoomDetailEntity findDutyInfoByLoginName(String loginName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findDutyInfoByLoginName(loginName);
    }
    
    @Override
    public MeetingRoomDetailEntity queryLocationAndDineList(String hrNumber, String startTime, String endTime) {
		// drop the separators: yyyy?MM?dd becomes yyyyMMdd
		String yearS = startTime.substring(0, 4);
		
		// Indices 0-3, 5-6 and 8-9 are kept: 10 characters in, 8 out.
		String monthS = startTime.substring(5, 7);
		
		// Anything after index 9, such as a time of day, is dropped, so two times on one day give
		// equal strings.
		String dayS = startTime.substring(8, 10);
		
		// A startTime shorter than 10 characters throws StringIndexOutOfBoundsException at the day
		// cut, before any logging or request happens.
		String startDate = yearS + monthS + dayS;
		
		String yearE = endTime.substring(0, 4);
		
		String monthE = endTime.substring(5, 7);
		
		String dayE = endTime.substring(8, 10);
		
		// endTime goes through the same three cuts, and the order of the range is not checked.
		String endDate = yearE + monthE + dayE;
		
		// Both converted values are logged before the request, so the exact strings sent appear in
		// the log.
		DebugLog.logInfo(startDate);
		
		DebugLog.logInfo(endDate);
		
        dataAccess = new BimsSoapClient();
        // The first argument is passed unchanged.
        return dataAccess.getLocationAndDineList(hrNumber, startDate, endDate);
    }
    
    public StatusEntity selectStation(int allocateId, int stationId) {
        dataAccess = new BimsSoapClient();
        return dataAccess.doStationSelect(allocateId, stationId);
    }
}
