/*
 * Mutable Parcelable summary of a meeting room: a code, a name and other text fields, several int
 * measures such as floor, seats and capacity, and a raw equipment list. writeToParcel writes every
 * field, ints, strings and the list mixed, in one fixed order, and MeetingRoomBasicCreator must
 * mirror that order exactly. name starts as "" and equipment starts as an empty list, so neither
 * is null unless a setter stores null.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室基本信息
 */
public class MeettingRoomBasic implements Parcelable{
	int sortNo;
	String code;
	String name = "";
	String subtitle;
	String location;
	String host;
	int priority;
	int usage;
	int seats;
	int floor;
	int capacity;
	int area;
	/**
	 * setEquipment replaces this list by reference, and getEquipment returns the live list, so
	 * changes a caller makes to it show up here.
	 */
	List equipment = new ArrayList();

	public String getName() {
		return name;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEquipment(List equipment) {
		this.equipment = equipment;
	}

	public int getFloor() {
		return floor;
	}

	public void setUsage(int usage) {
		this.usage = usage;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getUsage() {
		return usage;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getPriority() {
		return priority;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getArea() {
		return area;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}

	public int getSeats() {
		return seats;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public int getSortNo() {
		return sortNo;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public String getCode() {
		return code;
	}

	public String getLocation() {
		return location;
	}

	public String getHost() {
		return host;
	}

	public int getCapacity() {
		return capacity;
	}

	public List getEquipment() {
		return equipment;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(sortNo);
		dest.writeString(code);
		dest.writeString(subtitle);
		dest.writeInt(capacity);
		// The list sits fifth in the sequence, between capacity and location, so the reader must
		// call its list read at exactly that point.
		dest.writeList(equipment);
		dest.writeString(location);
		dest.writeString(host);
		dest.writeInt(priority);
		dest.writeInt(floor);
		dest.writeInt(usage);
		dest.writeInt(area);
		dest.writeInt(seats);
		dest.writeString(name);
	}
	
	public static final Parcelable.Creator CREATOR = new MeetingRoomBasicCreator();

}
