/*
 * A label with an integer kind and a count. All three are plain fields with getters and setters,
 * and they start at null or 0.
 */
package com.tortavo.bims.entity;

/**
 * 会议室统计数据标签及总数量
 */
public class ValueEntity {
	//标签
	private String label;
	private int kind;
	private int count;
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String getLabel() {
		return label;
	}
	
}
