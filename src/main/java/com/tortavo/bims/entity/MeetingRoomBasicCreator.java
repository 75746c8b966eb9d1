/*
 * Rebuilds a MeettingRoomBasic from a Parcel, reading ints, strings and one list in a fixed order
 * that the writing side must match exactly, because a Parcel stores values by position, not by
 * name.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class MeetingRoomBasicCreator implements Parcelable.Creator {
	public MeettingRoomBasic readEntity(Parcel source){
		MeettingRoomBasic mRoomBasic = new MeettingRoomBasic();
		mRoomBasic.sortNo = source.readInt();
		mRoomBasic.code = source.readString();
		mRoomBasic.subtitle = source.readString();
		mRoomBasic.capacity = source.readInt();
		// The list sits between capacity and location in the stream; its element classes are
		// resolved through MeetingInfoBasic's class loader.
		mRoomBasic.equipment = source.readArrayList(MeetingInfoBasic.class.getClassLoader());
		mRoomBasic.location = source.readString();
		mRoomBasic.host = source.readString();
		mRoomBasic.priority = source.readInt();
		mRoomBasic.floor = source.readInt();
		mRoomBasic.usage = source.readInt();
		mRoomBasic.area = source.readInt();
		mRoomBasic.seats = source.readInt();
		mRoomBasic.name = source.readString();
		
		return mRoomBasic;
	}
	
	public MeettingRoomBasic[] createArray(int size){
		return new MeettingRoomBasic[size];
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
