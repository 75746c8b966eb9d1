/*
 * Builds a horizontal row of clickable cells, one for each SwipeMenuItem, and each cell holds an
 * optional icon above an optional title. Each cell's view id is its index in the menu's item list,
 * so a click passes that index to the listener. The click is passed on only while the attached
 * SwipeLayout reports isOpen(). onClick reads swipeLayout whenever a listener is set, so setLayout
 * must run before cells can be clicked.
 */
package com.tortavo.bims.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SwipeMenuView.java
 * 
 * 右滑菜单视图
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
	private SwipeMenuListView swipeMenuListView;
	private SwipeLayout swipeLayout;
	private OnSwipeItemClickListener onSwipeItemClickListener;
	/**
	 * The position is stored for callers; nothing in this class reads it.
	 */
	private int position;
	private SwipeMenu menu;

	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
		super(menu.getContext());
		this.swipeMenuListView = listView;
		this.menu = menu;
		// Ids start at 0 and follow item order, so the third item's cell reports index 2.
		int id = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			addItemView(item, id++);
		}
	}

	private ImageView createIconView(SwipeMenuItem item) {
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(item.getIcon());
		return iv;
	}

	private void addItemView(SwipeMenuItem item, int id) {
		// Each cell is as wide as its item's width and fills the row's height.
		LayoutParams params = new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setId(id);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(params);
		layout.setBackgroundDrawable(item.getBackground());
		// All cells share this view as their click listener, and onClick tells them apart only by
		// view id.
		layout.setOnClickListener(this);
		addView(layout);
		// An item with no icon and an empty title still adds a blank cell that takes its width and
		// receives clicks.
		if (item.getIcon() != null) {
			layout.addView(createIconView(item));
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			layout.addView(createTitleView(item));
		}
	}

	private TextView createTitleView(SwipeMenuItem item) {
		TextView tv = new TextView(getContext());
		tv.setText(item.getTitle());
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(item.getTitleSize());
		tv.setTextColor(item.getTitleColor());
		return tv;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public OnSwipeItemClickListener getOnSwipeItemClickListener() {
		return onSwipeItemClickListener;
	}

	public void setOnSwipeItemClickListener(
			OnSwipeItemClickListener onSwipeItemClickListener) {
		this.onSwipeItemClickListener = onSwipeItemClickListener;
	}

	public void setLayout(SwipeLayout mLayout) {
		this.swipeLayout = mLayout;
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped when no listener is set or the swipe layout is not open.
		if (onSwipeItemClickListener != null) {
			if (swipeLayout.isOpen())
				onSwipeItemClickListener.onItemClick(this, menu, v.getId());
		}
	}

}
