/*
 * Flips the expanded flag of the tapped row's node, so a second tap on the same row restores its
 * earlier state, then has the adapter redraw the list.
 */
package com.tortavo.bims.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.entity.ZTreeNodeEntity;

class ToggleItemClickListener implements AdapterView.OnItemClickListener {
  final AddPersonSelectFragment fragment;
  
  ToggleItemClickListener(AddPersonSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (((ZTreeNodeEntity)fragment.nodes.get(position)).isExpanded()) {
      ((ZTreeNodeEntity)fragment.nodes.get(position)).setExpanded(false);
    } else {
      ((ZTreeNodeEntity)fragment.nodes.get(position)).setExpanded(true);
    }
    fragment.adapter.notifyDataSetChanged();
  }
}
