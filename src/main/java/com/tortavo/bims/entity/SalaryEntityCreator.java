/*
 * Rebuilds a SalaryEntity from a Parcel by reading two strings and a byte in order, and passes a
 * string built from each result's toString to DebugLog.logInfo.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortavo.bims.support.DebugLog;

class SalaryEntityCreator implements Parcelable.Creator {
	
	public SalaryEntity readEntity(Parcel source) {
		SalaryEntity sEntity = new SalaryEntity();
		sEntity.title = source.readString();
		sEntity.value = source.readString();
		// Only a byte of 1 gives true; any other value gives false.
		sEntity.paid = source.readByte() == 1;
		DebugLog.logInfo("=====se======="+sEntity.toString());
		return sEntity;
	}

	
	public SalaryEntity[] createArray(int size) {
		return new SalaryEntity[size];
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
