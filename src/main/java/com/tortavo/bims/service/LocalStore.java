/*
 * Contract for a local user store: insert, find, delete and update UserEntity records keyed by a
 * string, then close.
 */
package com.tortavo.bims.service;

import com.tortavo.bims.entity.UserEntity;

public interface LocalStore {

    void close();
    
    boolean insert(UserEntity entity);
    
    boolean delete(String entry);
    
    UserEntity find(String entry);
    
    boolean update(UserEntity entity);
}
