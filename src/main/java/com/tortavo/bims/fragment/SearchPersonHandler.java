/*
 * Applies SearchPersonThread's outcome after dismissing the progress dialog. Code 1 swaps nodes
 * for the found rooms and has the fragment rebuild its adapter before refreshing the list; code
 * 100 toasts the result label.
 */
package com.tortavo.bims.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SearchPersonHandler extends Handler {
  final SearchPersonFragment fragment;
  
  SearchPersonHandler(SearchPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void handleMessage(Message message) {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    
    switch (message.what) {
    case 1: 
      fragment.nodes = fragment.result.getRooms();
      fragment.initAdapter();
      fragment.adapter.notifyDataSetChanged();
      break;
    
    case 100: 
      Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.result.getResult().getLabel(),Toast.LENGTH_SHORT)
        .show();
      break;
    }
    
  }
}
