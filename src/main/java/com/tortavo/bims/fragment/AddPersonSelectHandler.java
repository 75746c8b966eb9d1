/*
 * Handles fetch results for AddPersonSelectFragment after dismissing its progress dialog: code 1
 * replaces the fragment's nodes with the fetched rooms, and code 100 shows the result label as a
 * short toast through the application context.
 */
package com.tortavo.bims.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddPersonSelectHandler extends Handler {
  final AddPersonSelectFragment fragment;
  
  AddPersonSelectHandler(AddPersonSelectFragment fragment)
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
      break;
    
    case 100: 
      Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.result.getResult().getLabel(),Toast.LENGTH_SHORT)
        
        .show();
    }
    

  }
}
