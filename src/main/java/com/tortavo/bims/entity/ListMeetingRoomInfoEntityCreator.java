/*
 * Rebuilds a ListMeettingRoomInfoEntity from a Parcel by reading one list into rooms, using
 * MeetingRoomInfo's class loader for the elements; the raw Creator overrides forward to readEntity
 * and createArray.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListMeetingRoomInfoEntityCreator implements Parcelable.Creator {
	public ListMeettingRoomInfoEntity readEntity(Parcel source) {
		ListMeettingRoomInfoEntity mEntity = new ListMeettingRoomInfoEntity();
		mEntity.rooms = source.readArrayList(MeetingRoomInfo.class.getClassLoader());
		return mEntity;
	}

	public ListMeettingRoomInfoEntity[] createArray(int size) {
		return new ListMeettingRoomInfoEntity[size];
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
