/*
 * A plain mutable pair of a string key and a string value, with no parcel or equality support.
 */
package com.tortavo.bims.entity;

/**
 * 键值对实体
 */
public class KeyValueEntity {
	private String key;//键
	private String value;//值
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
}
