package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.ReservationService;
import com.tortavo.bims.support.DebugLog;

public class ReservationServiceImpl implements ReservationService {
    
    private EntityRepository dataAccess;
    
    @Override
	public MeetingRoomDetailEntity findReservation(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getAppSelectStations(id);
    }
    
    @Override
    public MeetingRoomDetailEntity findReservationByCode(String code) {
        dataAccess = new BimsSoapClient();
        return dataAccess.findDutyInfoByLoginName(code);
    }
    
    @Override
    public MeetingRoomDetailEntity createReservation(String oCode2, String userCode, String userCode2) {
		// drop the separators: yyyy?MM?dd becomes yyyyMMdd
		String yearS = userCode.substring(0, 4);
		
		// Indices 0-3, 5-6 and 8-9 are kept: 10 characters in, 8 out.
		String monthS = userCode.substring(5, 7);
		
		// Anything after index 9, such as a time of day, is dropped, so two times on one day give
		// equal strings.
		String dayS = userCode.substring(8, 10);
		
		String startDate = yearS + monthS + dayS;
		
		String yearE = userCode2.substring(0, 4);
		
		String monthE = userCode2.substring(5, 7);
		
		String dayE = userCode2.substring(8, 10);
		
		String endDate = yearE + monthE + dayE;
		
		DebugLog.logInfo(startDate);
		
		DebugLog.logInfo(endDate);
		
        dataAccess = new BimsSoapClient();
        // The first argument is passed unchanged.
        return dataAccess.getLocationAndDineList(oCode2, startDate, endDate);
    }
    
    public StatusEntity queryReservations(int page, int start) {
        dataAccess = new BimsSoapClient();
        return dataAccess.doStationSelect(page, start);
    }
}
