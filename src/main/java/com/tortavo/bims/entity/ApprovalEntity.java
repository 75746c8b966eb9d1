/*
 * Holds one approval record as a mutable bean: title, subject, creator, remark and note text,
 * numeric status, sequence and level, and creation and update times. Accessors read and write
 * fields directly with no checks, and ints start at 0.
 */
package com.tortavo.bims.entity;

public class ApprovalEntity {

	private String title;
	private String subject;
	private int status;
	private String creator;
	private int sequence;
	/**
	 * Both timestamps are plain strings; nothing here parses or compares them, and updateTime is
	 * not refreshed when another field changes, so callers must set it themselves.
	 */
	private String createTime;
	private String updateTime;
	private String remark;
	private String note;
	private int level;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public int getSequence() {
		return sequence;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreator() {
		return creator;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getStatus() {
		return status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public String getNote() {
		return note;
	}
}
