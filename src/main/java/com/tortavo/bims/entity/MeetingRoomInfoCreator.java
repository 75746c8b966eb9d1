/*
 * Rebuilds a MeetingRoomInfo from a Parcel, reading ten strings, an int, a nested parcelable and
 * one more string, in that order. Because values are read by position, the writer must use the
 * same sequence and types.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class MeetingRoomInfoCreator implements Parcelable.Creator {
	
	public MeetingRoomInfo readEntity(Parcel source){
		MeetingRoomInfo mRoomInfo = new MeetingRoomInfo();
		mRoomInfo.roomCode = source.readString();
		mRoomInfo.building = source.readString();
		mRoomInfo.phone = source.readString();
		mRoomInfo.manager = source.readString();
		mRoomInfo.notes = source.readString();
		mRoomInfo.remark = source.readString();
		mRoomInfo.contactEmail = source.readString();
		mRoomInfo.campus = source.readString();
		mRoomInfo.image = source.readString();
		mRoomInfo.name = source.readString();
		
		mRoomInfo.capacity = source.readInt();
		// The nested station value is resolved through StationField's class loader and sits
		// between capacity and address, so moving it shifts address as well.
		mRoomInfo.station = source.readParcelable(StationField.class.getClassLoader());
		mRoomInfo.address = source.readString();
		return mRoomInfo;
	}
	
	public MeetingRoomInfo[] createArray(int size){
		return new MeetingRoomInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
