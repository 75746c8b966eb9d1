package com.tortavo.bims.service.impl;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.AccountService;

/**
 * Every call creates a fresh BimsSoapClient. The field only ever holds the client of the most
 * recent call.
 */
public class AccountServiceImpl implements AccountService {
    
    private EntityRepository dataAccess;

    @Override
    public MeetingRoomDetailEntity findAccount(int id) {
        dataAccess = new BimsSoapClient();
        return dataAccess.checkVersion(id);
    }
    
    @Override
    public MeetingRoomDetailEntity login(String userCode, String passwd) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getIdentifyingCode(userCode, passwd);
    }
    
    @Override
    public MeetingRoomDetailEntity loginAndSave(String userCode, String passwd, String deviceId, boolean useSaved) {
        dataAccess = new BimsSoapClient();
        MeetingRoomDetailEntity entity = dataAccess.login(userCode, passwd, deviceId, useSaved);
        // Assumes the result and its room rule are never null, otherwise this throws
        // NullPointerException.
        if (entity.getRoomRule().isChecked()) {
            // These are written only when the result is checked, so a failed login keeps the
            // previous session values.
            ApplicationVariable.getInstance().setUserCode(userCode);
            ApplicationVariable.getInstance().setCurrentUser(entity.getConfig());
            // The selected date is taken from the config's note field.
            ApplicationVariable.getInstance().setSelectedDate(entity.getConfig().getNote());
        }
        return entity;
    }
    
    /**
     * All seven arguments are forwarded unchanged and in order.
     */
    public StatusEntity queryAccounts(String filter, int page, int pageSize, String sortField, String sortType, boolean deleted, boolean sortableOnly) {
        dataAccess = new BimsSoapClient();
        return dataAccess.updatePersonalAccountInfo(filter, page, pageSize, sortField, sortType, deleted, sortableOnly);
    }
    
    public StatusEntity queryAccountsByDate(String userCode, String userCode2, String name) {
        dataAccess = new BimsSoapClient();
        return dataAccess.setNewPassword(userCode, userCode2, name);
    }
}
