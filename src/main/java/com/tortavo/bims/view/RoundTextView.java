/*
 * TextView that, on every draw, paints a rounded rectangle in color onto a bitmap of its measured
 * size and sets that bitmap as its background. The corner radius comes from the
 * round_tv_corner_size attribute, with a default of 8. A color passed to setColor takes effect on
 * the next draw.
 */
package com.tortavo.bims.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.StyleableIds;

/**
 * 圆角背景 TextView
 */
public class RoundTextView extends TextView {
    private Context context;
    /**
     * 0 is fully transparent in ARGB, so the background stays invisible until setColor is called.
     */
    private int color = 0;
    private int radius = 0;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
        this.context = context;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableIds.round_textview);
        // getDimension converts the attribute to pixels, and the cast drops any fraction, so 8.7px
        // becomes 8.
        radius = (int) a.getDimension(
                StyleableIds.round_textview_round_tv_corner_size,
                8);
        a.recycle();
    }

    public void applyRoundBackground(int width, int height, View target) {
        int window_height = getResources().getDisplayMetrics().heightPixels / 100;
        int y_fix = (int) (window_height * 1.5);
        int i = radius;
        // Before measurement, width or height is 0, and Bitmap.createBitmap rejects zero sizes, so
        // nothing is drawn then.
        if (width > 0 && height > 0) {
            Bitmap bkg = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bkg);

            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAntiAlias(true);
            paint.setColor(color);

            // The rectangle covers the whole bitmap with the same x and y radius. A 200x60 view
            // with radius 8 gets 8px rounded corners.
            RectF rect = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rect, i, i, paint);
            target.setBackgroundDrawable(new BitmapDrawable(getResources(), bkg));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new bitmap the size of the view is allocated on each draw.
        applyRoundBackground(getMeasuredWidth(), getMeasuredHeight(), this);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
