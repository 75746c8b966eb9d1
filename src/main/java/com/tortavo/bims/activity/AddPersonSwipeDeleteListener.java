/*
 * Drops a person from the add-person selection when the first swipe-menu item is tapped. The
 * person's node id leaves selectedNodes, the row leaves selectedPersons, and the adapter redraws
 * the list.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.swipemenulistview.SwipeMenu;
import com.tortavo.bims.swipemenulistview.SwipeMenuItemClickListener;

class AddPersonSwipeDeleteListener implements SwipeMenuItemClickListener {

    final AddPersonActivity activity;

    /**
     * Initializes AddPersonSwipeDeleteListener
     */
    AddPersonSwipeDeleteListener(AddPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            // The boxed Integer makes remove match the node id as a value, not as an index. This
            // has to run before the row is removed, because that removal shifts every later
            // position.
            activity.selectedNodes.remove(Integer.valueOf(((ZTreeNodeEntity) activity.selectedPersons.get(position)).getNodeId()));
            activity.selectedPersons.remove(position);
            activity.personAdapter.notifyDataSetChanged();
        }
        return true;
    }
}
