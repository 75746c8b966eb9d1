/*
 * Rebuilds a ListPlaceEntity from a Parcel by reading a single list into places, with
 * PlaceEntity's class loader resolving the elements; newArray forwards to the typed createArray.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListPlaceEntityCreator implements Parcelable.Creator {
	public ListPlaceEntity readEntity(Parcel source) {
		ListPlaceEntity mEntity = new ListPlaceEntity();
		mEntity.places = source.readArrayList(PlaceEntity.class.getClassLoader());
		return mEntity;
	}

	public ListPlaceEntity[] createArray(int size) {
		return new ListPlaceEntity[size];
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
