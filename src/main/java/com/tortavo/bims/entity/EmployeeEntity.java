/*
 * Holds one employee's profile as a mutable bean: name, age, rank, level, contact details,
 * department and post names, an identity-card string, a token and a count. Every accessor reads or
 * writes its field directly, so no value is trimmed, validated or derived.
 */
package com.tortavo.bims.entity;

public class EmployeeEntity {
	private String userName;
	/**
	 * Age, rank, level and count default to 0, so a 0 cannot be told apart from a value that was
	 * never set.
	 */
	private int age;
	private int rank;
	private int level;
	private String phone;
	private String email;
	private String departmentName;
	private String postName;
	private String idCard;
	private String address;
	/**
	 * Stored as given and returned unchanged by getToken; it is null until setToken runs.
	 */
	private String token;
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getAge() {
		return age;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public int getRank() {
		return rank;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public int getLevel() {
		return level;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostName() {
		return postName;
	}

	public String getUserName() {
		return userName;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getAddress() {
		return address;
	}
}
