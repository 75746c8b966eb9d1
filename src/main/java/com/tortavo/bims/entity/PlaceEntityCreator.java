/*
 * Rebuilds a PlaceEntity from a Parcel by reading an int id and then a string name; the writer
 * must emit them in the same order and types.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class PlaceEntityCreator implements Parcelable.Creator {
	public PlaceEntity readEntity(Parcel source){
		PlaceEntity pEntity = new PlaceEntity();
		pEntity.id = source.readInt();
		pEntity.name = source.readString();
		return pEntity;
	}
	
	public PlaceEntity[] createArray(int size){
		return new PlaceEntity[size];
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
