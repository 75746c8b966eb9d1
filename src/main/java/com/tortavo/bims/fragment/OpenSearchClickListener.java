/*
 * Swaps the tree list in R.id.addperson for a new SearchPersonFragment tagged "tag", adding a
 * back-stack entry so Back restores the list it replaced.
 */
package com.tortavo.bims.fragment;

import android.app.FragmentTransaction;
import android.view.View;

import com.tortavo.bims.R;

class OpenSearchClickListener implements View.OnClickListener {
	final AddPersonFragment fragment;

	OpenSearchClickListener(AddPersonFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		SearchPersonFragment searchFragment = new SearchPersonFragment();

		FragmentTransaction transaction = fragment.getFragmentManager()
				.beginTransaction();
		transaction.replace(
				R.id.addperson, searchFragment,
				"tag");
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
