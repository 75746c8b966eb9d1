/*
 * Swipe gestures are split from list gestures in dispatchTouchEvent. On DOWN it finds the touched
 * SwipeLayout row. The first MOVE past the touch slop then decides the gesture's direction. A
 * sideways gesture is then fed to that row through onSwipe and kept from the ListView. A vertical
 * or unclassified gesture passes to the ListView unchanged. touchView and touchState carry this
 * decision from one event to the next, so every gesture must begin with a DOWN. setAdapter wraps
 * the adapter in a SwipeMenuAdapter given this list, which can read the menu creator and click
 * listener through the package-private getters.
 */
package com.tortavo.bims.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows open a menu of buttons when swiped to the left. The menus come from the
 * SwipeMenuCreator (none while it is null), and a tap on a button goes to the
 * SwipeMenuItemClickListener with the row's position, its menu and the button's index.
 */
public class SwipeMenuListView extends ListView {
	/**
	 * REST means the direction is not yet decided, X means the row owns a sideways swipe, and Y
	 * means the list keeps a vertical gesture until the next DOWN.
	 */
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_X = 1;
	private static final int TOUCH_STATE_Y = 2;

	private SwipeMenuCreator menuCreator;
	private SwipeMenuItemClickListener onMenuItemClickListener;
	/**
	 * Distance in pixels, scaled for the display, that a finger must travel before the gesture
	 * counts as a swipe or a scroll.
	 */
	private final int touchSlop;
	private float downX;
	private float downY;
	private int touchState;
	/**
	 * Row under the last DOWN, or null. It is kept after the gesture ends so that a later DOWN on
	 * another row can close its open menu.
	 */
	private SwipeLayout touchView;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is passed through unwrapped, so clearing the list still works.
		super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	SwipeMenuCreator getMenuCreator() {
		return menuCreator;
	}

	public void setOnMenuItemClickListener(SwipeMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	SwipeMenuItemClickListener getOnMenuItemClickListener() {
		return onMenuItemClickListener;
	}

	/**
	 * A touch that moves sideways past the touch slop becomes a swipe of the touched row: the list
	 * gets a CANCEL (no row click, no scrolling) and the row follows the finger until it is lifted.
	 * Any other touch goes to the list as usual; touching another row closes an open menu.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				touchState = TOUCH_STATE_REST;
				int position = pointToPosition((int) downX, (int) downY);
				// pointToPosition gives an adapter position, but getChildAt needs an index among
				// the visible children. For example, position 12 with first visible 10 is child 2.
				View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
				// Any child that is not a SwipeLayout gives null, so that row can never be swiped.
				SwipeLayout touched = child instanceof SwipeLayout ? (SwipeLayout) child : null;
				if (touchView != null && touchView != touched && touchView.isOpen()) {
					touchView.smoothCloseMenu();
				}
				touchView = touched;
				if (touchView != null) {
					// The row is given the DOWN as well as the list, so both see the gesture from
					// its start.
					touchView.onSwipe(ev);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == TOUCH_STATE_REST) {
					float dx = Math.abs(ev.getX() - downX);
					float dy = Math.abs(ev.getY() - downY);
					// Sideways wins only past the slop and when it beats the vertical movement.
					// With slop 16, dx 20 and dy 5 give X; dx 10 and dy 30 give Y. With no
					// SwipeLayout touched, a sideways move only ever becomes Y if dy passes the
					// slop.
					if (dx > touchSlop && dx > dy && touchView != null) {
						touchState = TOUCH_STATE_X;
						// A copy turned into CANCEL makes the ListView drop its pressed row and
						// pending click. The copy comes from the event pool, so it is recycled
						// once delivered.
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(cancel);
						cancel.recycle();
					} else if (dy > touchSlop) {
						touchState = TOUCH_STATE_Y;
					}
				}
				if (touchState == TOUCH_STATE_X) {
					touchView.onSwipe(ev);
					// Returning without calling super keeps the rest of the swipe away from the
					// list, so it cannot scroll.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The last event of a swipe goes to the row so it can finish. The state is reset
				// here because no further MOVE will arrive for this gesture.
				if (touchState == TOUCH_STATE_X) {
					touchState = TOUCH_STATE_REST;
					touchView.onSwipe(ev);
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
