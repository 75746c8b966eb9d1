/*
 * Small Parcelable pair of a station number and a label. number can be set only through the
 * constructor. writeToParcel writes label first and then number, and StationFieldCreator must read
 * them in that order.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StationField implements Parcelable {
	//工位号
	int number;
	String label;
	
	public StationField(){}
	
	public StationField(int number){
		this.number = number;
	}
	
	public int getNumber() {
		return number;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		dest.writeInt(number);
	}
	
public static final Parcelable.Creator CREATOR  = new StationFieldCreator();

}
