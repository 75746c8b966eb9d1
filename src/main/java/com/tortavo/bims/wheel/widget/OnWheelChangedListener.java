/*
 * Callback for a WheelView's current item; oldValue and newValue are item indexes, not the
 * adapter's numbers.
 */
package com.tortavo.bims.wheel.widget;

/**
 * Told each time a wheel's current item changes, by scrolling or by setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
