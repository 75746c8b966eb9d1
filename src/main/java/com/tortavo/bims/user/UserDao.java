/*
 * Finds, inserts and updates UserEntity records. SqliteUserDao is its SQLite implementation.
 */
package com.tortavo.bims.user;

import com.tortavo.bims.entity.UserEntity;

public interface UserDao {
	public UserEntity findUserByName(String name);
	
	public boolean insertUser(UserEntity user);
	
	public boolean updateUser(UserEntity user);

}
