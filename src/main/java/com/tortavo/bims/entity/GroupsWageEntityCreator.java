/*
 * Rebuilds a GroupsWageEntity from a Parcel as two lists read back to back, wages first and
 * bonuses second, which must match the order they were written in.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class GroupsWageEntityCreator implements Parcelable.Creator {
	public GroupsWageEntity readEntity(Parcel source) {

		GroupsWageEntity gEntity = new GroupsWageEntity();

		gEntity.wages = source.readArrayList(GroupsWageEntity.class.getClassLoader());
		// Element classes for this list are resolved through the class loader of
		// QiantaoListEntity.
		gEntity.bonuses = source.readArrayList(QiantaoListEntity.class.getClassLoader());

		return gEntity;
	}

	public GroupsWageEntity[] createArray(int size) {
		return new GroupsWageEntity[size];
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
