/*
 * Rebuilds a MeetingInfoBasic from a Parcel, reading strings and ints field by field in a fixed
 * sequence. The writing side must emit the same types in the same order, because a Parcel carries
 * no field names.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class MeetingInfoBasicCreator implements Parcelable.Creator {
	public MeetingInfoBasic readEntity(Parcel source) {
		MeetingInfoBasic mBasic = new MeetingInfoBasic();
		mBasic.organizer = source.readString();
		mBasic.code = source.readString();
		mBasic.area = source.readInt();
		mBasic.capacity = source.readInt();
		mBasic.floor = source.readInt();
		mBasic.status = source.readInt();
		// Inserting or reordering a read here shifts every later field, so both sides must change
		// together.
		mBasic.priority = source.readInt();
		mBasic.remark = source.readString();
		mBasic.sequence = source.readInt();
		mBasic.owner = source.readString();
		mBasic.contact = source.readString();
		mBasic.summary = source.readString();

		return mBasic;
	}

	public MeetingInfoBasic[] createArray(int size) {
		return new MeetingInfoBasic[size];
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
