/*
 * Flips the expanded flag of every listed node and then redraws the list; for example, flags true,
 * false, true become false, true, false, and an empty list only triggers a redraw.
 */
package com.tortavo.bims.fragment;

import android.view.View;

import com.tortavo.bims.entity.ZTreeNodeEntity;

class InvertSelectClickListener implements View.OnClickListener {
  final AddPersonSelectFragment fragment;
  
  InvertSelectClickListener(AddPersonSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view) {
    for (int i = 0; i < fragment.nodes.size(); i++) {
      if (((ZTreeNodeEntity)fragment.nodes.get(i)).isExpanded()) {
        ((ZTreeNodeEntity)fragment.nodes.get(i)).setExpanded(false);
      }
      else {
        ((ZTreeNodeEntity)fragment.nodes.get(i)).setExpanded(true);
      }
    }
    fragment.adapter.notifyDataSetChanged();
  }
}
