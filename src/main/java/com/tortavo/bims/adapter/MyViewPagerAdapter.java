/*
 * Pages a ViewPager through a list of ready-made views. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key, isViewFromObject matches the
 * key by identity, and destroyItem removes the view again. Every element of items must be a View,
 * or the casts throw ClassCastException.
 */
package com.tortavo.bims.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class MyViewPagerAdapter extends PagerAdapter {
    public ArrayList items;

    public MyViewPagerAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) items.get(position));
        return items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

}
