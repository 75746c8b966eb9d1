/*
 * Rebuilds a ZTreeNodeEntity from a Parcel by reading its fields in the order
 * ZTreeNodeEntity.writeToParcel writes them. It exposes that through the raw Parcelable.Creator
 * methods.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

class ZTreeNodeCreator implements Parcelable.Creator {
	//读属性
	public ZTreeNodeEntity readEntity(Parcel src) {
		ZTreeNodeEntity tree = new ZTreeNodeEntity();
		tree.nodeId = src.readInt();
		tree.name = src.readString();//节点名称
		tree.selected = src.readByte()==1;
		tree.level = src.readInt();
		tree.iconPath = src.readString();
		// The entity's class loader lets nested ZTreeNodeEntity children be rebuilt. expanded is
		// never written, so a rebuilt node has it false.
		tree.children = src.readArrayList(ZTreeNodeEntity.class.getClassLoader());//子节点列表
		
		return tree;
	}

	//生成新的ZTreeNodeEntity数组
	public ZTreeNodeEntity[] newEntityArray(int size) {
		return new ZTreeNodeEntity[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newEntityArray(size);
	}

}
