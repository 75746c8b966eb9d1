/*
 * Keeps the wrapped adapter's counts, ids and view types, and only changes getView. A recycled
 * SwipeLayout is reused when its creator and view type still match and the wrapped adapter kept
 * the same content view; otherwise a fresh menu and layout are built.
 */
package com.tortavo.bims.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's own adapter so that each row comes back as a SwipeLayout holding the row and a
 * menu built by the list's current SwipeMenuCreator; a tap on a menu button goes to the list's
 * SwipeMenuItemClickListener.
 */
class SwipeMenuAdapter implements WrapperListAdapter, OnSwipeItemClickListener {
	private final ListAdapter adapter;
	private final SwipeMenuListView listView;

	SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuCreator creator = listView.getMenuCreator();
		int viewType = adapter.getItemViewType(position);
		SwipeLayout layout = null;
		// The creator is compared by identity, so setting a new creator on the list makes every
		// recycled row be rebuilt.
		if (convertView instanceof SwipeLayout && ((SwipeLayout) convertView).creator == creator
				&& ((SwipeLayout) convertView).viewType == viewType) {
			layout = (SwipeLayout) convertView;
		}
		// The wrapped adapter is offered the old content view to recycle, or null when the wrapper
		// cannot be reused.
		View contentView = adapter.getView(position, layout == null ? null : layout.getContentView(), parent);
		// If the wrapped adapter returns a different view than the one offered, the old layout
		// cannot hold it, so a new one is built.
		if (layout == null || contentView != layout.getContentView()) {
			SwipeMenu menu = new SwipeMenu(listView.getContext());
			menu.setViewType(viewType);
			if (creator != null) {
				// With no creator the menu stays empty, but a SwipeLayout is still built around
				// the row.
				creator.create(menu);
			}
			SwipeMenuView menuView = new SwipeMenuView(menu, listView);
			menuView.setOnSwipeItemClickListener(this);
			layout = new SwipeLayout(contentView, menuView);
			layout.creator = creator;
			layout.viewType = viewType;
		} else {
			// A reused row may have been left open, so it is closed at once and does not show
			// another row's menu.
			layout.closeMenu();
		}
		// The position is set on every call, reused or not, so a menu click reports the row
		// currently shown.
		layout.setPosition(position);
		return layout;
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		SwipeMenuItemClickListener listener = listView.getOnMenuItemClickListener();
		// The menu closes only when the listener returns false; returning true leaves it open.
		// With no listener, a tap does nothing.
		if (listener != null && !listener.onMenuItemClick(view.getPosition(), menu, index)
				&& view.getParent() instanceof SwipeLayout) {
			((SwipeLayout) view.getParent()).smoothCloseMenu();
		}
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		// Forwarding view types lets the list recycle rows per type, which fits the viewType check
		// in getView.
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
