/*
 * Parcelable list of places; getPlaces and getList both return the same list.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListPlaceEntity implements Parcelable {
	List places = new ArrayList();

	public List getPlaces() {
		return places;
	}

	public List getList() {
		return places;
	}

	public void setPlaces(List places) {
		this.places = places;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each element is written with its type, so PlaceEntity items go through their own
		// writeToParcel.
		dest.writeList(places);
	}

	public static final Parcelable.Creator CREATOR = new ListPlaceEntityCreator();

}
