/*
 * Sets the expanded flag on every listed node, leaving already-set ones unchanged, then tells the
 * adapter to redraw the list.
 */
package com.tortavo.bims.fragment;

import android.view.View;

import com.tortavo.bims.entity.ZTreeNodeEntity;

class SelectAllClickListener implements View.OnClickListener {
  final AddPersonSelectFragment fragment;
  
  SelectAllClickListener(AddPersonSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view) {
    for (int i = 0; i < fragment.nodes.size(); i++) {
      ((ZTreeNodeEntity)fragment.nodes.get(i)).setExpanded(true);
    }
    fragment.adapter.notifyDataSetChanged();
  }
}
