/*
 * Shows a vertical, optionally cyclic picker over a NumericWheelAdapter. Its position is kept as
 * currentItem plus scrollingOffset, a pixel shift smaller than one item. Drags go from the
 * GestureDetector straight to doScroll. Flings, animated moves and snaps instead start the
 * Scroller and post animationStep, which turns scroller positions into pixel deltas for doScroll
 * each frame. doScroll folds each whole item of offset into currentItem through
 * setCurrentItem(pos, false), which tells the changing listeners. When an animation or a drag
 * ends, justify snaps the offset to zero and then calls finishScrolling. isScrollingPerformed
 * brackets the whole movement, so the scroll listeners hear exactly one start and one finish.
 */
package com.tortavo.bims.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items. Dragging or flinging turns it; when it stops it snaps to
 * the nearest item, which becomes the current item. The current item is drawn in the middle, with
 * the label, if any, to its right.
 */
public class WheelView extends View {
    /**
     * The item height is the content height divided by this count, and onMeasure asks for this
     * many default-height rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SCROLLING_DURATION = 400;
    private static final int JUSTIFY_DURATION = 200;
    /**
     * About 60 animation steps per second.
     */
    private static final int FRAME_DELAY = 16;

    private NumericWheelAdapter adapter;
    private int currentItem;
    private boolean isCyclic;
    private String label;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final TextPaint itemPaint;
    private final TextPaint valuePaint;
    private final Paint linePaint;
    private final int defaultItemHeight;
    private final int labelGap;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Scroller position already applied, so each step passes on only the new part as a delta.
     */
    private int lastScrollY;
    /**
     * Pixel shift of the items from rest; positive moves them down, towards earlier items.
     */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    /**
     * Raised by every startAnimation, so a running step can tell that a newer movement replaced it
     * while it ran.
     */
    private int animationsStarted;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // Scroller positions are absolute from 0. For example, positions 0, 30 and 75 give
            // deltas 30 and 45.
            int delta = y - lastScrollY;
            lastScrollY = y;
            // Taken before doScroll, because doScroll can reach listeners that start a new scroll.
            int started = animationsStarted;
            if (delta != 0) {
                doScroll(delta);
            }
            if (started != animationsStarted) {
                // A listener started another movement, which has its own step posted.
                return;
            }
            // Once the scroller stops, justify either starts a snap, which ends in another justify
            // with offset 0, or finishes scrolling.
            if (more) {
                postDelayed(this, FRAME_DELAY);
            } else {
                justify();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            if (isScrollingPerformed) {
                // A touch during a fling or snap stops it. isScrollingPerformed stays true, so the
                // drag that follows raises no second start.
                scroller.forceFinished(true);
                removeCallbacks(animationStep);
            }
            // GestureDetector reports later scrolls and flings only when onDown returns true.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            startScrolling();
            // distanceY is the previous point minus the current one, so it is negated. A finger
            // moving down 10 px gives doScroll(10).
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int h = getItemHeight();
            int minY = -Integer.MAX_VALUE;
            int maxY = Integer.MAX_VALUE;
            if (!isCyclic) {
                // Limits run from the current position to the first and last items. For example,
                // 10 items, current 3, h 100 and offset 20 give min -620 and max 280.
                minY = -(adapter.getItemsCount() - 1 - currentItem) * h - scrollingOffset;
                maxY = currentItem * h - scrollingOffset;
            }
            startScrolling();
            // The fling starts at 0, so the step deltas must start from 0 as well.
            lastScrollY = 0;
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, minY, maxY);
            startAnimation();
            return true;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Items are drawn at 20 sp. The default row is twice that and the label gap a third of it.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(0xff888888);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(0xff222222);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(0xffcccccc);
        // Never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        defaultItemHeight = (int) (textSize * 2);
        labelGap = (int) (textSize / 3);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // The new items are drawn at rest; currentItem is left as it was.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The scroller is created again here, so later flings, scrolls and snaps use the given
        // easing.
        scroller = new Scroller(getContext(), interpolator);
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item at index, turning the wheel there when animated; the changing listeners are
     * told the old and the new item.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps into range. With 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        // The same index changes nothing, and no listener is called.
        if (index == currentItem) {
            return;
        }
        if (animated) {
            // The animated path changes currentItem only inside doScroll, so listeners hear each
            // change as items pass, not one jump.
            scroll(index - currentItem, SCROLLING_DURATION);
        } else {
            // doScroll depends on this reset and restores its own saved offset after the call.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Turns the wheel forward by itemsToScroll items (back when negative) over time ms.
     */
    public void scroll(int itemsToScroll, int time) {
        scroller.forceFinished(true);
        startScrolling();
        lastScrollY = 0;
        // A negative distance moves items up, towards later items. For example, scroll(2, 400)
        // with h 100 and offset 30 runs -230 px, ending at rest two items on.
        scroller.startScroll(0, 0, 0, -itemsToScroll * getItemHeight() - scrollingOffset, time);
        startAnimation();
    }

    private int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, so the default is used. A content height of 500 gives
        // 100.
        return height > 0 ? Math.max(1, height / VISIBLE_ITEMS) : defaultItemHeight;
    }

    /**
     * Moves the items by delta pixels (positive: down, towards earlier items), changing the current
     * item each whole item passed.
     */
    private void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int h = getItemHeight();
        // Integer division drops part items toward zero. An offset of 250 with h 100 passes 2
        // items; -250 passes -2, moving forward.
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (isCyclic) {
            pos = ((pos % itemsCount) + itemsCount) % itemsCount;
        } else if (pos < 0) {
            // Without cycling the count is cut to the items that really exist. For example,
            // current 2 with offset 350 goes to item 0 having passed 2.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // setCurrentItem below sets scrollingOffset to zero, so the offset is saved first.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        }
        scrollingOffset = offset - count * h;
        // Continuing the example, the offset left is 350 - 200 = 150. It is dropped at the first
        // item, so the wheel cannot be pulled past either end.
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0)
                || (currentItem == itemsCount - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * Snaps to the nearest item, or ends the scrolling when already on one.
     */
    private void justify() {
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        int h = getItemHeight();
        int needToScroll;
        // Rounds to the nearest slot. With h 100, offset 70 needs 30 more to reach the next item,
        // -70 needs -30, and 20 goes back by -20.
        if (scrollingOffset > h / 2) {
            needToScroll = h - scrollingOffset;
        } else if (scrollingOffset < -h / 2) {
            needToScroll = -h - scrollingOffset;
        } else {
            needToScroll = -scrollingOffset;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, needToScroll, JUSTIFY_DURATION);
        startAnimation();
    }

    private void startAnimation() {
        animationsStarted++;
        // Removing a posted step first means only one chain of steps ever runs.
        removeCallbacks(animationStep);
        post(animationStep);
    }

    private void startScrolling() {
        // The flag makes start and finish calls pair up once per movement.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // Redraws even when nothing was scrolling.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed without an adapter, but nothing moves.
        if (adapter == null) {
            return true;
        }
        // A fling returns true and snaps at the end of its animation. An UP or CANCEL the detector
        // did not handle, after a plain drag, snaps here instead.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    private int getMaxItemWidth() {
        float max = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                // Measures every item with the bold paint, so the width fits the current item. The
                // cost grows with the item count.
                max = Math.max(max, valuePaint.measureText(adapter.getItem(i)));
            }
        }
        return (int) Math.ceil(max);
    }

    private int getLabelSpace() {
        // Zero when there is no label; otherwise the gap plus the label's width.
        return label == null || label.length() == 0 ? 0 : labelGap + (int) Math.ceil(valuePaint.measureText(label));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widest item plus the label, a gap on each side and padding. The height is five default
        // rows.
        int width = getMaxItemWidth() + getLabelSpace() + 2 * labelGap + getPaddingLeft() + getPaddingRight();
        int height = defaultItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int labelSpace = getLabelSpace();
        // The centre moves left by half the label space, so the items and label together sit in
        // the content area.
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - labelSpace) / 2f;
        // Two lines, one item height apart, frame the middle slot.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int itemsCount = adapter.getItemsCount();
        // half is 3, so rows -3 to 3 are drawn. That is one more on each side than the visible
        // five, so items scrolling in appear partly.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % itemsCount) + itemsCount) % itemsCount;
            } else if (index < 0 || index >= itemsCount) {
                continue;
            }
            float y = centerY + i * h + scrollingOffset;
            float distance = Math.abs(y - centerY);
            // Within half an item of the centre, the row uses the bold current paint. Other rows
            // fade as 255 × (1 − distance / 3h), never below 40: at h the alpha is 170, at 2h it
            // is 85.
            TextPaint paint = distance < h / 2f ? valuePaint : itemPaint;
            if (paint == itemPaint) {
                itemPaint.setAlpha((int) Math.max(40, 255 * (1 - distance / (half * h))));
            }
            // ascent is negative, so this puts the text's vertical middle on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(index), centerX, baseline, paint);
        }
        if (labelSpace > 0) {
            // valuePaint also draws the centred items, so its alignment is set back after the
            // label.
            valuePaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + getMaxItemWidth() / 2f + labelGap,
                    centerY - (valuePaint.descent() + valuePaint.ascent()) / 2, valuePaint);
            valuePaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
