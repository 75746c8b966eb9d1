/*
 * HorizontalScrollView that passes every scroll offset change to at most one ScrollViewListener.
 * Setting a new listener replaces the old one, and setting null stops forwarding.
 */
package com.tortavo.bims.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
	
	private ScrollViewListener scrollViewListener = null;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
                                  int defStyle) {
		super(context, attrs, defStyle);

	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The base class handles the change before the listener sees it.
		super.onScrollChanged(x, y, oldx, oldy);
		if(this.scrollViewListener != null) {
			// x and y are the new scroll offsets, and oldx and oldy are the previous ones.
			this.scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
