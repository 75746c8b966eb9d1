/*
 * Callback from MyHorizontalScrollView with the scrolled view and its new and old scroll offsets.
 */
package com.tortavo.bims.view;

public interface ScrollViewListener {
	void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
