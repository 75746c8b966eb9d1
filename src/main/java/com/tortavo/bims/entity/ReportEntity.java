/*
 * Holds one report record and its paging state: code, name, remark, status, type, version, sort
 * number, total, page size, page number and a raw item list. Every accessor reads or writes one
 * field directly.
 */
package com.tortavo.bims.entity;

import java.util.ArrayList;

public class ReportEntity {
	private String code;
	private String name;
	private int status;
	private int type;
	private String remark;
	/**
	 * total, pageSize and pageNo are stored independently; nothing here computes a page count or
	 * keeps pageNo in range, so those rules sit with callers.
	 */
	private int total;
	private int pageSize;
	private int pageNo;
	private int version;
	private int sortNo;

	/**
	 * Starts null, and getItems returns it unchanged, so callers must check for null before
	 * iterating.
	 */
	private ArrayList items;

	public String getCode() {
		return code;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getName() {
		return name;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getSortNo() {
		return sortNo;
	}

	public int getStatus() {
		return status;
	}

	public int getVersion() {
		return version;
	}

	public String getRemark() {
		return remark;
	}
}
