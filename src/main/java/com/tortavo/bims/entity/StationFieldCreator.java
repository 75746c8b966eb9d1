/*
 * Rebuilds a StationField from a Parcel by reading its label string and then its number int, so
 * whatever writes the parcel must keep that same order.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class StationFieldCreator implements Parcelable.Creator {

	@Override
	public StationField createFromParcel(Parcel source) {
		StationField stationField = new StationField();

		stationField.label = source.readString();
		stationField.number = source.readInt();
		return stationField;
	}

	@Override
	public StationField[] newArray(int size) {
		return new StationField[size];
	}
}
