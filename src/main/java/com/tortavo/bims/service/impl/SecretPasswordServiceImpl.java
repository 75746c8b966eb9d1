/*
 * Handles private-key retrieval and the setting or changing of a secret password by passing every
 * value straight to the data layer. No key material is generated or checked here.
 */
package com.tortavo.bims.service.impl;

import com.tortavo.bims.data.EntityRepository;
import com.tortavo.bims.data.sorting.BimsSoapClient;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.service.SecretPasswordService;

/**
 * Each method forwards to a new BimsSoapClient with arguments in the same order.
 */
public class SecretPasswordServiceImpl implements SecretPasswordService {
    
    /**
     * Overwritten with a new client in each method, so no state is shared between calls.
     */
    private EntityRepository dataAccess;
    
    @Override
    public MeetingRoomDetailEntity getPrivateKey(String loginName, String password) {
        dataAccess = new BimsSoapClient();
        return dataAccess.getPrivateKey(loginName, password);
    }
    
    @Override
    public StatusEntity setSecretPassword(String loginName, String secretPwd, String pubKey, String privateKey, String salt, String keySign, String verifyCode) {
        dataAccess = new BimsSoapClient();
        // All seven Strings keep the interface's order, so salt is the fifth argument here.
        return dataAccess.setSecretPassword(loginName, secretPwd, pubKey, privateKey, salt, keySign, verifyCode);
    }
    
    @Override
    public StatusEntity modifySecretPassword(String loginName, String oldSecretPwd, String newSecretPwd, String newPrivateKey, String newKeySign, String verifyCode, String salt) {
        dataAccess = new BimsSoapClient();
        // Here salt is the seventh argument, the same position it has in this method's own
        // signature.
        return dataAccess.modifySecretPassword(loginName, oldSecretPwd, newSecretPwd, newPrivateKey, newKeySign, verifyCode, salt);
    }
}
