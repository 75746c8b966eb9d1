/*
 * Declares one salary lookup over a time range that also takes the login credentials, an Android
 * Context and a secret password.
 */
package com.tortavo.bims.service;

import android.content.Context;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;

public interface SalaryService {
    
    /**
     * startTime and endTime need at least 7 characters; only year and month are sent on.
     */
    MeetingRoomDetailEntity getSalary(String loginName, String password, String startTime, String endTime, Context context, String secretPassword);

}
