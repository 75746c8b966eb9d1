/*
 * Mutable Parcelable record for one meeting room. It holds numeric facts about the room,
 * descriptive strings such as name, address and contact details, and an optional nested
 * StationField. writeToParcel sends eleven strings, the capacity int and the StationField in a
 * fixed order, which MeetingRoomInfoCreator must read back the same way. roomId, floor, area,
 * seats, price, status, owner, extra, equipment and description are not written by that method, so
 * they are not carried through a parcel by it.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议室基本信息
 */
public class MeetingRoomInfo implements Parcelable{
	/** 会议室ID */
	private int roomId;
	/** 所在楼层 */
	private int floor;
	/** 面积 */
	private int area;
	/** 座位数 */
	private int seats;
	/** 价格 */
	private int price;
	/** 会议状态 */
	private int status;
	/** 会议名称 */
	String name;
	/** 会议地址 */
	String address;
	String contactEmail;
	String phone;
	String manager;
	String notes;
	private String extra;
	//会议图片
	String image;
	//工位信息
	StationField station;
	/**
	 * Unlike seats, capacity is one of the fields writeToParcel sends, so it is the count that
	 * crosses a parcel.
	 */
	int capacity;
	String roomCode;
	private String owner;
	String building;
	String campus;
	private int visibility = 1;
	String remark;
	private String equipment;
	/**
	 * description starts as "", so getDescription returns an empty string rather than null until
	 * it is set.
	 */
	private String description = "";
	
	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setStation(StationField station) {
		this.station = station;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getBuilding() {
		return building;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	public String getCampus() {
		return campus;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return extra;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRoomId() {
		return roomId;
	}

	/**
	 * equipment has a setter only.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public StationField getStation() {
		return station;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getFloor() {
		return floor;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getDescription() {
		return description;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public int getArea() {
		return area;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public int getSeats() {
		return seats;
	}

	public int getPrice() {
		return price;
	}

	public int getStatus() {
		return status;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getPhone() {
		return phone;
	}

	public String getManager() {
		return manager;
	}

	public String getNotes() {
		return notes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(roomCode);
		dest.writeString(building);
		dest.writeString(phone);
		dest.writeString(manager);
		dest.writeString(notes);
		dest.writeString(remark);
		dest.writeString(contactEmail);
		dest.writeString(campus);
		dest.writeString(image);
		dest.writeString(name);
		dest.writeInt(capacity);
		// writeParcelable writes the StationField's class name and then its own fields. A null
		// station is written as a null marker only. StationField.writeToParcel ignores its flags
		// argument, so the flag passed here does not change what is written.
		dest.writeParcelable(station, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeString(address);
	}
	
	public static final Parcelable.Creator CREATOR = new MeetingRoomInfoCreator();
}
