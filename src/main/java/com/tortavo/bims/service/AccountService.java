package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

/**
 * Account lookups and login. Single results come back as MeetingRoomDetailEntity and list queries
 * as StatusEntity.
 */
public interface AccountService {

    MeetingRoomDetailEntity findAccount(int id);
    
    MeetingRoomDetailEntity login(String userCode, String passwd);
    
    /**
     * The implementation stores user code, current user and selected date globally, but only when
     * the result is checked.
     */
    MeetingRoomDetailEntity loginAndSave(String userCode, String passwd, String deviceId, boolean useSaved);
    
    StatusEntity queryAccounts(String keyword, int page, int start, String orderBy, String orderDir, boolean query, boolean complete);
    
    StatusEntity queryAccountsByDate(String userCode, String userName, String token);
}
