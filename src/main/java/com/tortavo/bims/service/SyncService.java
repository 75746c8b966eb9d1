package com.tortavo.bims.service;

import android.content.Context;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;

public interface SyncService {
    
    /**
     * userGroup and date need at least 7 characters; only year and month are sent on.
     */
    MeetingRoomDetailEntity syncData(String userCode, String password, String userGroup, String date, Context context, String code);

}
