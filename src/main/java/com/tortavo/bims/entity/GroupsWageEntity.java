/*
 * Holds two raw lists, wages and bonuses, which start empty rather than null. Both are written
 * with writeList in that order, so GroupsWageEntityCreator must read wages first. The setters
 * replace each list by reference.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupsWageEntity implements Parcelable{
	List wages = new ArrayList();
	List bonuses = new ArrayList();
	
	public List getWages() {
		return wages;
	}

	public void setWages(List wages) {
		this.wages = wages;
	}

	public List getBonuses() {
		return bonuses;
	}

	public void setBonuses(List bonuses) {
		this.bonuses = bonuses;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(wages);
		dest.writeList(bonuses);
	}

	public static final Parcelable.Creator CREATOR = new GroupsWageEntityCreator();
}
