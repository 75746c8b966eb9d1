/*
 * Carries the fields of one application record: descriptive text, contact details, a time window,
 * numeric status, type, level, priority, sequence and count, and the names of the creator and two
 * checkers. Every member is a direct getter or setter with no checks or conversions, so the object
 * holds whatever was last set, and unset fields stay null or 0.
 */
package com.tortavo.bims.entity;

public class ApplyEntity {
	private String title;
	private String department;
	/**
	 * Status, type and the other ints below are bare values with no range enforced here; a freshly
	 * built object reports 0 for each until its setter runs.
	 */
	private int status;
	private String creator;
	/**
	 * Start and end times, like createDate, are kept as strings; nothing here parses them or
	 * checks that the end follows the start, so any format or ordering a caller supplies passes
	 * through unchanged.
	 */
	private String startTime;
	private String endTime;
	private int type;
	private int sequence;
	private int priority;
	private String email;
	private String address;
	private String phone;
	private String reason;
	private String remark;
	private String note;
	private String attachment;
	private int count;
	private int level;
	/**
	 * Held as a string, not a boolean, so callers interpret its text themselves; it is null until
	 * setNeedVerifyCode is called.
	 */
	private String needVerifyCode;
	private String creatorName;
	private String createDate;
	/**
	 * The first and second checker are independent strings; setting one neither touches nor
	 * requires the other.
	 */
	private String firstChecker;
	private String secondChecker;

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getStatus() {
		return status;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getReason() {
		return reason;
	}

	public String getCreator() {
		return creator;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDepartment() {
		return department;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getPriority() {
		return priority;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getRemark() {
		return remark;
	}

	public String getAttachment() {
		return attachment;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getCount() {
		return count;
	}

	public String getNeedVerifyCode() {
		return needVerifyCode;
	}

	public void setNeedVerifyCode(String needVerifyCode) {
		this.needVerifyCode = needVerifyCode;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getFirstChecker() {
		return firstChecker;
	}

	public void setFirstChecker(String firstChecker) {
		this.firstChecker = firstChecker;
	}

	public String getSecondChecker() {
		return secondChecker;
	}

	public void setSecondChecker(String secondChecker) {
		this.secondChecker = secondChecker;
	}
}
