/*
 * Rebuilds a ListMeettingInfoBasicEntity from a Parcel by reading one list into meettings, with
 * element classes resolved through MeetingInfoBasic's loader. The raw Creator methods delegate to
 * the typed readEntity and createArray.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ListMeetingInfoBasicEntityCreator implements Parcelable.Creator {
	public ListMeettingInfoBasicEntity readEntity(Parcel source) {
		ListMeettingInfoBasicEntity mBasicEntity = new ListMeettingInfoBasicEntity();

		mBasicEntity.meettings = source.readArrayList(MeetingInfoBasic.class.getClassLoader());

		return mBasicEntity;
	}

	public ListMeettingInfoBasicEntity[] createArray(int size) {
		return new ListMeettingInfoBasicEntity[size];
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
