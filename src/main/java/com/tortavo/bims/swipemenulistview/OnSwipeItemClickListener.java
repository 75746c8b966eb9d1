package com.tortavo.bims.swipemenulistview;

/**
 * index is the clicked button's position in menu.getMenuItems(), starting at 0.
 */
public interface OnSwipeItemClickListener {
	
	/**
	 * item点击事件监听类
	 * 
	 * @param view  当前元素view
	 * @param menu  当前菜单
	 * @param index 被点击的按钮位置
	 */
	void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
