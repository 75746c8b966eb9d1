/*
 * Plain holder for one user row with an id, a name and a password. SqliteUserDao fills it from
 * tb_user and reads it back when inserting or updating rows.
 */
package com.tortavo.bims.entity;

public class UserEntity {
	private int userId;
	private String name;
	private String passwd;
	
	public String getName() {
		return name;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	@Override
	public String toString() {
		return "UserEntity [id=" + userId
				+ ", name=" + name + ", passwd=" + passwd + "]";
	}

}
