/*
 * Parcelable holder of a raw meettings list with no accessors, flattened by writeList.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListMeettingInfoBasicEntity implements Parcelable {
	List meettings = new ArrayList();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(meettings);
	}

	/**
	 * ListMeetingInfoBasicEntityCreator must read the list back exactly as writeList wrote it.
	 */
	public static final Parcelable.Creator CREATOR = new ListMeetingInfoBasicEntityCreator();

}
