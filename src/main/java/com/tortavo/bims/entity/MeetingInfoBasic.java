/*
 * Holds a meeting's basic data in int and string fields with plain getters and setters, and writes
 * part of that data to a Parcel so it can pass between components. The fields written by
 * writeToParcel and read by MeetingInfoBasicCreator form one fixed sequence, so adding, removing
 * or reordering a field means changing both classes together. remark starts as an empty string,
 * and every other string starts null.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingInfoBasic implements Parcelable {
	
	private int duration;//会议总时长
	private int level;//会议级别
	/**
	 * Fields without private access, such as code, sequence and organizer, can be assigned
	 * directly by classes in this package, including the creator, without going through the
	 * setters.
	 */
	String code;//会议编号
	private String title;//会议名称
	private String attachment;
	private int type;//会议类型
	private String location;//会议地址
	int sequence;//时间顺序
	String organizer;
	int priority;
	int status;
	String summary;//附带信息
	int area;
	int capacity;
	int floor;
	/**
	 * Because remark starts as "", getRemark returns an empty string rather than null until it is
	 * set, and writeToParcel writes that empty string.
	 */
	String remark = "";
	String owner;
	String contact;

	
	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public int getFloor() {
		return floor;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public int getArea() {
		return area;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getStatus() {
		return status;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public int getPriority() {
		return priority;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getType() {
		return type;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public String getOwner() {
		return owner;
	}

	public String getContact() {
		return contact;
	}

	public String getLocation() {
		return location;
	}

	public String getOrganizer() {
		return organizer;
	}

	public String getCode() {
		return code;
	}

	public int getLevel() {
		return level;
	}

	public String getSummary() {
		return summary;
	}

	public String getAttachment() {
		return attachment;
	}

	public int getDuration() {
		return duration;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes twelve fields in this order; duration, level, title, type, location and attachment are
	 * not written, and the creator must read the same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(organizer);
		dest.writeString(code);
		// Strings and ints alternate in this sequence. A reader that swaps one readInt and
		// readString pair misaligns every field after it.
		dest.writeInt(area);
		dest.writeInt(capacity);
		dest.writeInt(floor);
		dest.writeInt(status);
		dest.writeInt(priority);
		dest.writeString(remark);
		dest.writeInt(sequence);
		dest.writeString(owner);
		dest.writeString(contact);
		dest.writeString(summary);
	}
	
	public static final Parcelable.Creator CREATOR = new MeetingInfoBasicCreator();

}
