/*
 * Supplies swipe menus for the person list. Rows of view type 0 get one red delete button, 90 dp
 * wide, with the delete icon; other view types get no buttons.
 */
package com.tortavo.bims.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.swipemenulistview.SwipeMenu;
import com.tortavo.bims.swipemenulistview.SwipeMenuCreator;
import com.tortavo.bims.swipemenulistview.SwipeMenuItem;

class SwipeDeleteMenuCreator implements SwipeMenuCreator {
    final AddPersonActivity activity;

    SwipeDeleteMenuCreator(AddPersonActivity personActivity) {
        activity = personActivity;
    }

    private void createDeleteItem(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xff, 0, 0)));
        // The width is converted from dp to pixels through DensityUtil, so the button keeps its
        // size across screen densities.
        deleteItem.setWidth(DensityUtil.dpToPx(90, activity));
        deleteItem.setIcon(R.drawable.delete_icon);
        menu.addMenuItem(deleteItem);
    }

    @Override
    public void create(SwipeMenu menu) {
        switch (menu.getViewType()) {
            case 0://删除
                createDeleteItem(menu);
                break;
        }
    }
}
