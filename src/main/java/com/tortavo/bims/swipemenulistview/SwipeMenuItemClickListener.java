/*
 * Declares the one callback through which a tap on a menu button of a swiped row reaches the app's
 * code.
 */
package com.tortavo.bims.swipemenulistview;

/**
 * Told when a button of an open row menu is tapped: the row's position in the list, its menu and
 * the button's index in menu.getMenuItems(). Returning false closes the menu.
 */
public interface SwipeMenuItemClickListener {
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
