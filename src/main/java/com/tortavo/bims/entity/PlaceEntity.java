/*
 * Parcelable pair of an int id and a String name.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceEntity implements Parcelable {
	int id;
	String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel keeps no field names, so PlaceEntityCreator must read the int first and the
		// string second.
		dest.writeInt(id);
		dest.writeString(name);
	}

	public static final Parcelable.Creator CREATOR = new PlaceEntityCreator();

}
