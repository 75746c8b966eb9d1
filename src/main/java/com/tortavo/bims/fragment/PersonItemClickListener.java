/*
 * Routes a tap in the tree list: nodes with children drill down, and leaves trigger a member
 * lookup.
 */
package com.tortavo.bims.fragment;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.ZTreeNodeEntity;

class PersonItemClickListener implements AdapterView.OnItemClickListener {

	final AddPersonFragment fragment;

	PersonItemClickListener(AddPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Stored first because FetchPersonThread later reads the index from the fragment rather
		// than receiving it.
		fragment.selectedPosition = position;
		// A child count above zero pushes a new AddPersonFragment whose argument is the tapped
		// node, so each tree level gets its own back-stack entry.
		if (((ZTreeNodeEntity) fragment.nodes.get(fragment.selectedPosition))
				.getChildren().size() > 0) {
			AddPersonFragment childFragment = new AddPersonFragment();

			Bundle bundle = new Bundle();

			bundle.putParcelable("zTreeNodeEntity",
					(Parcelable) fragment.nodes.get(fragment.selectedPosition));
			childFragment.setArguments(bundle);
			FragmentTransaction transaction = fragment.getFragmentManager()
					.beginTransaction();
			transaction.replace(
					R.id.addperson, childFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		} else {

			// Indeterminate, non-cancelable dialog; AddPersonHandler dismisses it when the thread
			// reports back.
			fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
					fragment.getString(R.string.information),
					fragment.getString(R.string.waitInfo), true, false);
			new FetchPersonThread(fragment).start();
		}
	}
}
