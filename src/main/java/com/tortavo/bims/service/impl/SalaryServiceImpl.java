/*
 * Narrows a salary query's start and end times to year-and-month strings, then asks the data layer
 * for the salary with the remaining arguments unchanged.
 */
package com.tortavo.bims.service.impl;

import android.content.Context;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.service.SalaryService;

public class SalaryServiceImpl implements SalaryService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity getSalary(String loginName, String password, String startTime, String endTime, Context context, String secretPassword) {
		// keep only year and month: yyyy?MM... becomes yyyyMM
		String yearS = startTime.substring(0, 4);
		
		// Only indices 0-3 and 5-6 are kept, 7 characters in and 6 out; day and time are dropped.
		String monthS = startTime.substring(5, 7);
		
		// A startTime shorter than 7 characters throws StringIndexOutOfBoundsException before any
		// request is made.
		String startDate = yearS + monthS;
		
		String yearE = endTime.substring(0, 4);
		
		String monthE = endTime.substring(5, 7);
		
		// endTime is cut the same way. Nothing compares the two values, so a range whose end is
		// before its start is passed on as it is.
		String endDate = yearE + monthE;
    	
        // The other four arguments, context included, pass through unchanged.
        dataAccess = new BimsSoapClient();
        return dataAccess.getSalary(loginName, password, startDate, endDate, context, secretPassword);
    }
}
