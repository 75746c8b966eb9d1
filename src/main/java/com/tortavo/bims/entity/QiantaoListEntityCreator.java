/*
 * Rebuilds a QiantaoListEntity from a Parcel by reading one list into salaries, resolving element
 * classes through SalaryEntity's loader; the raw Creator methods forward to the typed helpers.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class QiantaoListEntityCreator implements Parcelable.Creator {
	public QiantaoListEntity readEntity(Parcel source) {
		QiantaoListEntity mEntity = new QiantaoListEntity();
		mEntity.salaries = source.readArrayList(SalaryEntity.class.getClassLoader());
		return mEntity;
	}

	public QiantaoListEntity[] createArray(int size) {
		return new QiantaoListEntity[size];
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
