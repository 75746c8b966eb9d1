/*
 * Collects the items a SwipeMenuCreator adds for one row, tagged with the row's view type so the
 * creator can build a different menu for each kind of row.
 */
package com.tortavo.bims.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown behind one row, in order.
 */
public class SwipeMenu {
	private final Context context;
	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();
	private int viewType;

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		// Returns the live list rather than a copy, so changes made through it change the menu.
		return menuItems;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
