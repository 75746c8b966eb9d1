/*
 * Implements the account contract by delegating each call to a BimsSoapClient created fresh for
 * that call and kept in the dataAccess field until the next call replaces it. Results come back
 * unchanged, except that a checked login also writes the user code, the config entity and its note
 * into the ApplicationVariable session. That session object must already exist, so loginAndSave
 * depends on the Application's onCreate having run first.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.AccountService;

public class AccountServiceImpl implements AccountService {
    
    /**
     * Reassigned at the start of every method, so no client instance outlives the next call.
     */
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity checkVersion(int appVersion) {
        dataAccess = new BimsSoapClient();
        return dataAccess.checkVersion(appVersion);
    }
    
    @Override
    public MeetingRoomDetailEntity getIdentifyingCode(String loginName, String actionName) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getIdentifyingCode(loginName, actionName);
    }
    
    @Override
    public MeetingRoomDetailEntity loginAndSave(String userCode, String passwd, String captcha, boolean withCaptcha) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.login(userCode, passwd, captcha, withCaptcha);
        // Assumes the entity and its result are never null, otherwise this throws
        // NullPointerException.
        if (entity.getResult().isChecked()) {
            // The session is written only on a checked result: user code first, then the config
            // entity as current user and its note as menu flags. A failed login leaves the earlier
            // session values in place.
            ApplicationVariable.getInstance().setUserCode(userCode);
            ApplicationVariable.getInstance().setCurrentUser(entity.getConfig());
            ApplicationVariable.getInstance().setMenuFlags(entity.getConfig().getNote());
        }
        return entity;
    }
    
    public StatusEntity updatePersonalAccountInfo(String loginName, int userId, int reserved, String telephoneNumber, String mailAddress, boolean firstReceiveMode, boolean secondReceiveMode) {
        dataAccess = new BimsSoapClient();
        return dataAccess.updatePersonalAccountInfo(loginName, userId, reserved, telephoneNumber, mailAddress, firstReceiveMode, secondReceiveMode);
    }
    
    public StatusEntity setNewPassword(String userName, String password, String identifyCode) {
        dataAccess = new BimsSoapClient();
        return dataAccess.setNewPassword(userName, password, identifyCode);
    }
}
