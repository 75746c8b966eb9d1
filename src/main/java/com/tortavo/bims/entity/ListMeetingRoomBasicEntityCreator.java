/*
 * Rebuilds a ListMeettingRoomBasicEntity from a Parcel by reading one list into rooms, resolving
 * element classes through MeettingRoomBasic's loader. Because createFromParcel and newArray return
 * Object types, they delegate to the typed helpers.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListMeetingRoomBasicEntityCreator implements Parcelable.Creator {
	public ListMeettingRoomBasicEntity readEntity(Parcel source) {
		ListMeettingRoomBasicEntity mRoomBasicEntity = new ListMeettingRoomBasicEntity();
		mRoomBasicEntity.rooms = source.readArrayList(MeettingRoomBasic.class.getClassLoader());
		return mRoomBasicEntity;
	}

	public ListMeettingRoomBasicEntity[] createArray(int size) {
		return new ListMeettingRoomBasicEntity[size];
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
