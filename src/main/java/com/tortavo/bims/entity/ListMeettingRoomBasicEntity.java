/*
 * Parcelable list of rooms, read and replaced through getRoomBasics and setRoomBasics.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListMeettingRoomBasicEntity implements Parcelable {
	List rooms = new ArrayList();

	public List getRoomBasics() {
		return rooms;
	}

	public void setRoomBasics(List rooms) {
		// Keeps the caller's list itself, so later changes by the caller also show in any parcel
		// written afterwards.
		this.rooms = rooms;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(rooms);
	}

	public static final Parcelable.Creator CREATOR = new ListMeetingRoomBasicEntityCreator();

}
