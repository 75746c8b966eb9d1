/*
 * A small Parcelable record holding an identifier value, its name, an enabled flag that starts
 * false, and a free tag string. writeToParcel writes the int, the name, the tag and then the flag,
 * in that order, and CommonEntityCreator must read them back in the same order.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonEntity implements Parcelable,Cloneable {
	int identifier;//标识字段的值
	String name;//标识字段名称
	boolean enabled = false;//标识字段是否需要
	String tag;//附加信息
	
	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public String getName(){
		return name;
	}
	
	public boolean isEnabled(){
		return enabled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(identifier);
		dest.writeString(name);
		dest.writeString(tag);
		// The flag is sent as one byte, 1 for true and 0 for false.
		dest.writeByte((byte)(enabled?1:0));
	}
	
public static final Parcelable.Creator CREATOR  = new CommonEntityCreator();

}
