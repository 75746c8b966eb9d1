/*
 * Contract for account operations: app version check, requesting an identifying code, login,
 * updating contact details and receive modes, and resetting a password. Lookups return a
 * MeetingRoomDetailEntity, while updates return a StatusEntity.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

public interface AccountService {

    MeetingRoomDetailEntity checkVersion(int appVersion);
    
    MeetingRoomDetailEntity getIdentifyingCode(String loginName, String actionName);
    
    MeetingRoomDetailEntity loginAndSave(String userCode, String passwd, String captcha, boolean withCaptcha);
    
    StatusEntity updatePersonalAccountInfo(String loginName, int userId, int reserved, String telephoneNumber, String mailAddress, boolean firstReceiveMode, boolean secondReceiveMode);
    
    StatusEntity setNewPassword(String userName, String password, String identifyCode);
}
