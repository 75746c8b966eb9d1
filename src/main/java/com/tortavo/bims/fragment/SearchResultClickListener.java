package com.tortavo.bims.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ZTreeNodeEntity;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
  final SearchPersonFragment fragment;
  
  SearchResultClickListener(SearchPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Adds the tapped person to the shared cache by node id. It then unwinds the back stack and
    // finishes with Activity.RESULT_OK.
    ApplicationVariable.getInstance().getRoomCache().put(((ZTreeNodeEntity)fragment.nodes.get(position)).getNodeId(), fragment.nodes.get(position));
    fragment.getFragmentManager().popBackStack(0, 0);
    fragment.getFragmentManager().popBackStack();
    fragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
    fragment.getActivity().finish();
  }
}
