/*
 * Rebuilds a ListCommEntity from a Parcel by reading a single list into its entities field,
 * resolving element classes through CommonEntity's class loader; createArray supplies typed arrays
 * behind the raw newArray.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListCommEntityCreator implements Parcelable.Creator {
	public ListCommEntity readEntity(Parcel source) {
		ListCommEntity mEntity = new ListCommEntity();
		mEntity.entities = source.readArrayList(CommonEntity.class.getClassLoader());
		return mEntity;
	}

	public ListCommEntity[] createArray(int size) {
		return new ListCommEntity[size];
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
