/*
 * Callback that adds the items to each new row menu the adapter builds.
 */
package com.tortavo.bims.swipemenulistview;

/**
 * Fills the menu of each row; menu.getViewType() tells which kind of row it is for.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
