/*
 * Opens a fresh SearchPersonFragment in R.id.addperson from the member selection screen, tagged
 * "tag" and recorded on the back stack so pressing Back returns to the selection list.
 */
package com.tortavo.bims.fragment;

import android.app.FragmentTransaction;
import android.view.View;

import com.tortavo.bims.R;

class OpenSearchFromSelectListener implements View.OnClickListener {
  final AddPersonSelectFragment fragment;
  
  OpenSearchFromSelectListener(AddPersonSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view) {
    SearchPersonFragment searchFragment = new SearchPersonFragment();

    FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
    transaction.replace(R.id.addperson, searchFragment, "tag");
    transaction.addToBackStack(null);
    transaction.commit();
  }
}
