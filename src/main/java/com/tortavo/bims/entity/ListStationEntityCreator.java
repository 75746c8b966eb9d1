/*
 * Rebuilds a ListStationEntity from a Parcel by reading one list into stations through
 * StationEntity's class loader; the raw createFromParcel and newArray forward to the typed
 * helpers.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListStationEntityCreator implements Parcelable.Creator {
	public ListStationEntity readEntity(Parcel source) {
		ListStationEntity mEntity = new ListStationEntity();
		mEntity.stations = source.readArrayList(StationEntity.class.getClassLoader());
		return mEntity;
	}

	public ListStationEntity[] createArray(int size) {
		return new ListStationEntity[size];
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
