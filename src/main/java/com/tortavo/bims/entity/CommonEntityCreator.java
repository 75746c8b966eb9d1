/*
 * Rebuilds a CommonEntity from a Parcel, reading an int, two strings and a byte in a fixed order
 * that the writing side must match.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class CommonEntityCreator implements Parcelable.Creator {
	public CommonEntity readEntity(Parcel source){
		CommonEntity entity = new CommonEntity();
		entity.identifier = source.readInt();
		entity.name = source.readString();
		entity.tag = source.readString();
		// Only a byte of exactly 1 yields true; 0 or any other value yields false.
		entity.enabled = source.readByte() == 1;
		return entity;
	}
	
	public CommonEntity[] createArray(int size){
		return new CommonEntity[size];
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
