/*
 * Parcelable wrapper around one raw list, exposed through getList and setList.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListCommEntity implements Parcelable {
	List entities = new ArrayList();

	public List getList() {
		return entities;
	}

	public void setList(List entities) {
		this.entities = entities;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList writes each element with its type, so elements must be Parcel-writable; others
		// throw at write time.
		dest.writeList(entities);
	}

	public static final Parcelable.Creator CREATOR = new ListCommEntityCreator();

}
