/*
 * Starts a member search from the search screen's input.
 */
package com.tortavo.bims.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.support.DateUtils;

class SearchClickListener implements View.OnClickListener {
  final SearchPersonFragment fragment;
  
  SearchClickListener(SearchPersonFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view) {
    // Taps that DateUtils judges too quick are ignored. Empty input shows a prompt toast instead
    // of searching; otherwise a non-cancelable progress dialog opens and SearchPersonThread runs,
    // with SearchPersonHandler dismissing the dialog.
    if (!DateUtils.isRapidClick()) {
      if (TextUtils.isEmpty(fragment.searchInput.getText())) {
        Toast.makeText(fragment.getActivity(), "请输入搜索内容！",Toast.LENGTH_SHORT).show();
      }
      else {
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), fragment.getString(R.string.information), fragment.getString(R.string.waitInfo), true, false);
        new SearchPersonThread(fragment).start();
      }
    }
  }
}
