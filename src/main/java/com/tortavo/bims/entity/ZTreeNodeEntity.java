/*
 * One node of a tree, with an id, name, selection flag, level, icon path and a raw list of child
 * nodes, plus an expanded flag that is kept only in memory. writeToParcel sends every field except
 * expanded, and ZTreeNodeCreator reads the same sequence back. The children are written with
 * writeList, so nested nodes are parcelled recursively through their own writeToParcel.
 */
package com.tortavo.bims.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZTreeNodeEntity implements Parcelable {
	int nodeId;//节点id
	String name;//节点名称
	boolean selected;//是否选中
	int level;//节点的等级
	String iconPath;//节点图标路径
	private boolean expanded;//是否展开
	/**
	 * Starts empty. setChildren replaces it by reference, and getChildren returns the live list.
	 */
	List children = new ArrayList();//子节点
	
	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChildren(List children) {
		this.children = children;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getIconPath() {
		return iconPath;
	}

	public List getChildren() {
		return children;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(nodeId);
		dest.writeString(name);
		// The flag is sent as a byte, 1 for true and 0 for false, and the creator treats only 1 as
		// selected.
		dest.writeByte((byte)(selected?1:0));
		dest.writeInt(level);
		dest.writeString(iconPath);
		dest.writeList(children);
	}
	
	public static final Parcelable.Creator CREATOR  = new ZTreeNodeCreator();

}
