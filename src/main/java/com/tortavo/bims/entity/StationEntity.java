/*
 * Mutable Parcelable record of one workstation: id, name, capacity, floor, seat number, location,
 * status, address and remark. writeToParcel writes all nine fields in declaration order, which
 * StationEntityCreator has to read back the same way. clone makes a field-by-field copy, so a
 * caller can change the copy's fields without touching the original.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StationEntity implements Parcelable,Cloneable {
	//工位id
	int stationId;
	//工位名称
	String name;
	//工位容量
	int capacity;
	//楼层
	int floor;
	//座位号
	int seats;
	
	//工位所在的位置
	String location;
	//工位状态
	int status;
	//工位地址
	String address;
	//工位备注
	String remark;
	
	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public Object clone() {
		Object stationEntity = null;
		try {
			// Object.clone copies each field value. The strings are shared but immutable, so
			// editing the copy does not affect the source. Because the class implements Cloneable,
			// this call does not throw, and the method returns the copy.
			stationEntity = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		
		return stationEntity;
	}

	public int getFloor() {
		return floor;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getSeats() {
		return seats;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getLocation() {
		return location;
	}

	public int getStatus() {
		return status;
	}

	public String getAddress() {
		return address;
	}

	public String getRemark() {
		return remark;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(stationId);
		dest.writeString(name);
		dest.writeInt(capacity);
		dest.writeInt(floor);
		dest.writeInt(seats);
		dest.writeString(location);
		dest.writeInt(status);
		dest.writeString(address);
		dest.writeString(remark);
	}
	
	public static final Parcelable.Creator CREATOR = new StationEntityCreator();
}
