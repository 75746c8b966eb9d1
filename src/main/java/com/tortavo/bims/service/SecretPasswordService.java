/*
 * Declares private-key retrieval by login and password, plus setting and changing a secret
 * password together with its key material and a verify code.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;

public interface SecretPasswordService {
    
    MeetingRoomDetailEntity getPrivateKey(String loginName, String password);
    
    /**
     * Seven String parameters, forwarded positionally; a swapped pair still compiles.
     */
    StatusEntity setSecretPassword(String loginName, String secretPwd, String pubKey, String privateKey, String salt, String keySign, String verifyCode);
    
    /**
     * Parameter order differs from setSecretPassword: salt is last here, while there it sits
     * between privateKey and keySign.
     */
    StatusEntity modifySecretPassword(String loginName, String oldSecretPwd, String newSecretPwd, String newPrivateKey, String newKeySign, String verifyCode, String salt);
}
