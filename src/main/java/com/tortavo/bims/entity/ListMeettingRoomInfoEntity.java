/*
 * Wraps one raw list of rooms, which starts empty and is replaced by reference in setRooms, and
 * parcels that list whole.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListMeettingRoomInfoEntity implements Parcelable {
	List rooms = new ArrayList();

	public List getRooms() {
		return rooms;
	}

	public void setRooms(List rooms) {
		this.rooms = rooms;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList writes each element according to its runtime type, so every element must be a
		// type Parcel can write.
		dest.writeList(rooms);
	}
	
	public static final Parcelable.Creator CREATOR = new ListMeetingRoomInfoEntityCreator();

}
