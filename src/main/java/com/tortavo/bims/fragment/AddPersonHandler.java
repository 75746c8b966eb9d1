/*
 * Receives FetchPersonThread's outcome on the looper of the thread that built the handler, and
 * always dismisses the progress dialog first. Code 1 wraps the fetched rooms in a new parent node
 * and pushes an AddPersonSelectFragment into R.id.addperson with a back-stack entry, so Back
 * returns to the tree. Code 100 shows the failure label from result as a short toast.
 */
package com.tortavo.bims.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ZTreeNodeEntity;

class AddPersonHandler extends Handler {
  final AddPersonFragment fragment;
  
  AddPersonHandler(AddPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void handleMessage(Message message) {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    
    switch (message.what) {
    case 1: 
      fragment.nodes = fragment.result.getRooms();
      ZTreeNodeEntity entity = new ZTreeNodeEntity();
      entity.setChildren(fragment.nodes);
      AddPersonSelectFragment selectFragment = new AddPersonSelectFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("zTreeNodeEntity", entity);
      selectFragment.setArguments(bundle);
      FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
      transaction.replace(R.id.addperson, selectFragment);
      transaction.addToBackStack(null);
      transaction.commit();
      break;
    case 100: 
      Toast.makeText(fragment.getActivity(), fragment.result.getResult().getLabel(),Toast.LENGTH_SHORT)
        .show();
      break;
    }
    
  }
}
