/*
 * Maps a wheel index to the number minValue plus index, as text, over an inclusive range.
 */
package com.tortavo.bims.wheel.widget;

/**
 * The whole numbers from min to max, each shown with the format when one is given.
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public String getItem(int index) {
        // For example, with min 1, max 12 and format "%02d", index 4 gives "05" and index 12 gives
        // null, since the count is 12.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    public int getItemsCount() {
        // Both ends are counted: 0 to 59 gives 60 items.
        return maxValue - minValue + 1;
    }
}
