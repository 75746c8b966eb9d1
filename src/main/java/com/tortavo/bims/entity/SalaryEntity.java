/*
 * Carries a title, an amount kept as text, and a paid flag. It writes them to a Parcel as two
 * strings followed by one byte, 1 for paid and 0 otherwise, which is the order SalaryEntityCreator
 * must follow.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工资或奖金信息实体
 */
public class SalaryEntity implements Parcelable{
	//赠金名称
	String title;
	public void setTitle(String title) {
		this.title = title;
	}	

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public boolean isPaid() {
		return paid;
	}

	//金额
	String value;

	//是否赠给雇员
	boolean paid;
	
	public String getTitle() {
		return title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		// The labels printed here (sTitle, sValue, isSalaryPaid) differ from the field names
		// title, value and paid.
		return "SalaryEntity [sTitle=" + title + ", sValue=" + value
				+ ", isSalaryPaid=" + paid + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(title);
	    dest.writeString(value);
	    dest.writeByte((byte) (paid ? 1 : 0));
	}
	

	public static final Parcelable.Creator CREATOR = new SalaryEntityCreator();
}
