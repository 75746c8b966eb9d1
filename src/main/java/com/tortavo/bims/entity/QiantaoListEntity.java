/*
 * Parcelable wrapper of a raw list, read through getItems, replaced through setList and flattened
 * with writeList.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QiantaoListEntity implements Parcelable {
	List salaries = new ArrayList();

	public List getItems() {
		return salaries;
	}

	public void setList(List salaries) {
		// Stores the given list itself, so the caller's later changes show here too.
		this.salaries = salaries;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(salaries);
	}

	public static final Parcelable.Creator CREATOR = new QiantaoListEntityCreator();

}
