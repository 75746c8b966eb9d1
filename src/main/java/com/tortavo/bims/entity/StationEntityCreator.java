/*
 * Rebuilds a StationEntity from a Parcel, reading ints and strings field by field in a fixed order
 * that the writer must match, because values are taken by position.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class StationEntityCreator implements Parcelable.Creator {
	public StationEntity readEntity(Parcel source){
		StationEntity mEntity = new StationEntity();
		mEntity.stationId = source.readInt();
		mEntity.name = source.readString();
		mEntity.capacity = source.readInt();
		mEntity.floor = source.readInt();
		mEntity.seats = source.readInt();
		mEntity.location = source.readString();
		// status comes after location and before address; reordering either side moves every later
		// value into the wrong field.
		mEntity.status = source.readInt();
		mEntity.address = source.readString();
		mEntity.remark = source.readString();
		return mEntity;
	}
	
	public StationEntity[] createArray(int size){
		return new StationEntity[size];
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
