package com.tortavo.bims.service.impl;

import android.content.Context;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.SyncService;

public class SyncServiceImpl implements SyncService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity syncData(String oCode2, String password, String userCode, String name, Context context, String code) {
		// keep only year and month: yyyy?MM... becomes yyyyMM
		String yearS = userCode.substring(0, 4);
		
		// Only indices 0-3 and 5-6 are kept, 7 characters in and 6 out; day and time are dropped.
		String monthS = userCode.substring(5, 7);
		
		String startDate = yearS + monthS;
		
		String yearE = name.substring(0, 4);
		
		String monthE = name.substring(5, 7);
		
		String endDate = yearE + monthE;
    	
        // The other four arguments, context included, pass through unchanged.
        dataAccess = new BimsSoapClient();
        return dataAccess.getSalary(oCode2, password, startDate, endDate, context, code);
    }
}
