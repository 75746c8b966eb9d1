/*
 * Builds the main menu from parallel titles and icons arrays, filtered by a flag string that holds
 * one character per entry. It serves the kept entries to the view and reuses row views through a
 * view holder. Positions in this adapter count only kept entries, while each MainMenuItem stores
 * its original array index.
 */
package com.tortavo.bims.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

class MainMenuAdapter extends BaseAdapter {

    public List items = new ArrayList();

    private LayoutInflater inflater;

    final MainActivity activity;

    public MainMenuAdapter(MainActivity mainActivity, String[] titles, int[] icons, Context context,
                           String menuFlags) {
        activity = mainActivity;

        inflater = LayoutInflater.from(context);
        DebugLog.logInfo(menuFlags + "================");
        // titles, and menuFlags once defaulted, must be at least as long as icons, or indexing
        // throws. For example, flags "101000" with six icons keep entries 0 and 2, which become
        // adapter positions 0 and 1.
        for (int i = 0; i < icons.length; i++) {
            // A blank flag string falls back to "010000", which enables only entry 1, the second one.
            if (AppUtils.isBlank(menuFlags)) {
                menuFlags = "010000";
            }

            // 对应位为"1"时显示该菜单项
            if (!AppUtils.isEmpty(menuFlags) && String.valueOf(menuFlags.charAt(i)).equals("1")) {
                MainMenuItem item = new MainMenuItem(mainActivity, titles[i], icons[i]);
                item.setIndex(i);
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuViewHolder holder;
        // A null convertView inflates a new row and caches its two views in a holder tag. A
        // recycled row reuses that holder, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_main_item, null);
            holder = new MainMenuViewHolder(activity);
            holder.label = (TextView) convertView.findViewById(R.id.textView);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageButton);
            convertView.setTag(holder);
        } else {
            holder = (MainMenuViewHolder) convertView.getTag();
        }
        holder.label.setText(((MainMenuItem) items.get(position)).getName());
        holder.icon.setImageResource(((MainMenuItem) items.get(position)).getIconRes());
        return convertView;
    }
}
