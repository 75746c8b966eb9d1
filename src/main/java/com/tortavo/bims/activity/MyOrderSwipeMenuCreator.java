/*
 * Builds the swipe menu for order rows. Only view type 0 gets an item: a red cancel-booking button
 * 90 dp wide with a white title of size 14. Other view types get no items from here.
 */
package com.tortavo.bims.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.swipemenulistview.SwipeMenu;
import com.tortavo.bims.swipemenulistview.SwipeMenuCreator;
import com.tortavo.bims.swipemenulistview.SwipeMenuItem;

class MyOrderSwipeMenuCreator implements SwipeMenuCreator {

    final MyOrderMeetingActivity activity;

    /**
     * Initializes MyOrderSwipeMenuCreator
     */
    MyOrderSwipeMenuCreator(MyOrderMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        switch (menu.getViewType()) {
            case 0:
                addCancelMenuItem(menu);
                break;
        }
    }

    /**
     * Executes addCancelMenuItem action
     */
    private void addCancelMenuItem(SwipeMenu menu) {
        SwipeMenuItem cancelItem = new SwipeMenuItem(activity.getApplicationContext());
        cancelItem.setBackground(new ColorDrawable(Color.rgb(255, 0, 0)));
        // At 3 px per dp the button is 270 px wide.
        cancelItem.setWidth(DensityUtil.dpToPx(90, activity));
        cancelItem.setTitle("取消预订");
        cancelItem.setTitleSize(14);
        cancelItem.setTitleColor(activity.getResources().getColor(R.color.white));
        // As the only item it has index 0, which MyOrderSwipeMenuItemClickListener checks for.
        menu.addMenuItem(cancelItem);
    }
}
