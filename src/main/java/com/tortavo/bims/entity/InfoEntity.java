/*
 * Plain mutable bean for a contact-style record: name, code, phone, email, address and remark
 * strings, plus a total and a page number. Each accessor reads or writes one field with no checks.
 */
package com.tortavo.bims.entity;

public class InfoEntity {
	/**
	 * total and pageNo are separate ints that nothing here derives from each other; both start at
	 * 0 and stay there until their setters run.
	 */
	private int total;
	private String email;
	private String phone;
	private String name;
	private String code;
	private String remark;
	private String address;
	private int pageNo;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCode() {
		return code;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public String getAddress() {
		return address;
	}

}
