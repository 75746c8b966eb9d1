/*
 * One main menu entry. It holds a title, an icon resource that MainMenuItemClickListener uses to
 * choose the action, and the entry's position in the source arrays.
 */
package com.tortavo.bims.activity;

class MainMenuItem {
    private String name;

    private int iconRes;

    private int index;

    final MainActivity activity;

    public MainMenuItem(MainActivity mainActivity, String name, int iconRes) {
        activity = mainActivity;
        this.name = name;

        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIconRes() {
        return iconRes;
    }
}
