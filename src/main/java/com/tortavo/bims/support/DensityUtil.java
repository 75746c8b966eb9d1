/*
 * Static helpers that read display metrics from a Context or from an Activity's default display.
 * Nothing is cached, so each call reflects the current configuration.
 */
package com.tortavo.bims.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/sp conversions. The image-size methods return {width, height} of a drawable
 * scaled to the screen width, keeping its aspect ratio.
 */
public class DensityUtil {

	public static int dpToPx(int dp, Context context) {
		// Adding 0.5f before truncating rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int spToPx(int sp, Context context) {
		// Uses scaledDensity, which includes the user's font-size setting, so the same sp value
		// can give different pixel counts.
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int[] getScaledImageSize(Context context, Activity activity, int resId) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Drawable drawable = context.getResources().getDrawable(resId);
		int width = dm.widthPixels;
		// Multiplying before dividing keeps integer precision: a 400x300 drawable on a
		// 1080-pixel-wide screen gives 1080*300/400 = 810.
		int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		return new int[] { width, height };
	}
}
