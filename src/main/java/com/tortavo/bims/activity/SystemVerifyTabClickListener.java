/*
 * When a type is tapped, marks it selected in typeAdapter, redraws the type list, hides the type
 * filter and filters SystemVerifyActivity's list by that row's objectTypeStr.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

//按类型分类浏览
class SystemVerifyTabClickListener implements AdapterView.OnItemClickListener {
	final SystemVerifyActivity owner;
	SystemVerifyTabClickListener(SystemVerifyActivity owner) { this.owner = owner; }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.typeAdapter.setSelected(position);
		owner.typeAdapter.notifyDataSetChanged();
		owner.hideTypeFilter();
		@SuppressWarnings("unchecked")
		String type = ((HashMap<String, String>)owner.typeItems.get(position)).get("objectTypeStr").toString();
		// typeItems must be the same list that SystemVerifyHandler gave to typeAdapter, so that
		// position points to the row that was tapped.
		owner.filterByType(type);
	}
}
