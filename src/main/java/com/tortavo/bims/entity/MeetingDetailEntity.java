/*
 * A plain mutable holder for meeting detail numbers, an active flag and a set of text fields,
 * reached only through getters and setters. It is not Parcelable, so unlike the other meeting
 * entities it cannot go into an Intent or Bundle without being converted first.
 */
package com.tortavo.bims.entity;

public class MeetingDetailEntity {
	/**
	 * Every field starts at its Java default: 0 for total, seats and rank, false for active, and
	 * null for each string. A value that was never set reads back as that default.
	 */
	private int total;
	private int seats;
	private String code;
	private String label;
	private String summary;
	private String title;
	private boolean active;
	private String note;
	private int rank;
	
	private String subtitle;
	private String description;
	private String caption;
	private String heading;
	private String remark;
	private String detail;
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public boolean isActive(){
		return active;
	}

	public String getNote() {
		return note;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public int getTotal() {
		return total;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getLabel() {
		return label;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public String getSummary() {
		return summary;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getHeading() {
		return heading;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRank() {
		return rank;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCode() {
		return code;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getCaption() {
		return caption;
	}

	public int getSeats() {
		return seats;
	}
}
