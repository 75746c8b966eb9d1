/*
 * Moves the content and the menu together by one offset. The list hands touches to onSwipe, which
 * follows the finger and on release animates to open or closed. A Scroller advances the offset
 * through a reposted Runnable, and every offset change lays out both children directly.
 */
package com.tortavo.bims.swipemenulistview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One list row: the adapter's content view with its SwipeMenuView just past its right edge.
 * Swiping left slides the content over and uncovers the menu; swiping back covers it again.
 */
public class SwipeLayout extends FrameLayout {
	private static final int STATE_CLOSE = 0;
	private static final int STATE_OPEN = 1;
	private static final int ANIMATION_DURATION = 300;
	/**
	 * About 60 frames per second; each animation step is posted again after this many
	 * milliseconds.
	 */
	private static final int FRAME_DELAY = 16;

	private final View contentView;
	private final SwipeMenuView menuView;
	private final Scroller scroller;
	/**
	 * Set when an animation starts, so isOpen reports where the row is heading, not where it is. A
	 * drag alone never changes it.
	 */
	private int state = STATE_CLOSE;
	private int position;
	/** How far the content is slid to the left, from 0 (closed) to the menu's width (open). */
	private int offset;
	/**
	 * downX and downOffset are fixed at ACTION_DOWN, so each MOVE is measured from the start of
	 * the gesture instead of adding up per-event deltas.
	 */
	private int downX;
	private int downOffset;
	/** What the menu was built from, so the list's adapter knows when a recycled row still fits. */
	SwipeMenuCreator creator;
	int viewType;

	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			// computeScrollOffset returns false once the animation has finished or been aborted,
			// which ends the chain of posts.
			if (scroller.computeScrollOffset()) {
				swipe(scroller.getCurrX());
				postDelayed(this, FRAME_DELAY);
			}
		}
	};

	public SwipeLayout(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		this.scroller = new Scroller(getContext());
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// A view can have only one parent, so a content view still attached elsewhere is detached
		// before it is added here.
		if (contentView.getParent() instanceof ViewGroup) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		// A fixed height from the content's own params is kept. Negative values such as
		// MATCH_PARENT or WRAP_CONTENT become WRAP_CONTENT.
		int height = params != null && params.height >= 0 ? params.height : LayoutParams.WRAP_CONTENT;
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		menuView.setLayout(this);
	}

	public View getContentView() {
		return contentView;
	}

	public void setPosition(int position) {
		this.position = position;
		menuView.setPosition(position);
	}

	public boolean isOpen() {
		return state == STATE_OPEN;
	}

	/**
	 * Follows a horizontal swipe that the list hands over: DOWN starts it, MOVE slides the row,
	 * UP or CANCEL opens the menu when more than half of it shows and closes it otherwise.
	 */
	public boolean onSwipe(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scroller.abortAnimation();
				removeCallbacks(animationStep);
				downX = (int) event.getX();
				downOffset = offset;
				break;
			case MotionEvent.ACTION_MOVE:
				// Moving the finger left raises the offset: with downX 300 and downOffset 0, a
				// MOVE at x 220 gives 80, which swipe then clamps.
				swipe(downOffset + downX - (int) event.getX());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Example: a menu 200 pixels wide opens on release beyond 100 and closes at 100 or
				// less.
				if (offset > menuView.getMeasuredWidth() / 2) {
					smoothOpenMenu();
				} else {
					smoothCloseMenu();
				}
				break;
		}
		return true;
	}

	private void swipe(int distance) {
		offset = Math.max(0, Math.min(distance, menuView.getMeasuredWidth()));
		placeChildren();
	}

	private void placeChildren() {
		int width = getWidth();
		// Both children shift left by the offset. At offset 0 the menu starts exactly at the right
		// edge and is out of sight.
		contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
		menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), getHeight());
	}

	private void smoothOpenMenu() {
		state = STATE_OPEN;
		animateTo(menuView.getMeasuredWidth());
	}

	public void smoothCloseMenu() {
		state = STATE_CLOSE;
		animateTo(0);
	}

	private void animateTo(int target) {
		scroller.abortAnimation();
		removeCallbacks(animationStep);
		scroller.startScroll(offset, 0, target - offset, 0, ANIMATION_DURATION);
		post(animationStep);
	}

	/**
	 * Closes at once, without animation (a recycled row starts closed).
	 */
	public void closeMenu() {
		scroller.abortAnimation();
		removeCallbacks(animationStep);
		state = STATE_CLOSE;
		swipe(0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Ignores the bounds passed in and reapplies the current offset, so a relayout keeps an
		// open row open.
		placeChildren();
	}
}
