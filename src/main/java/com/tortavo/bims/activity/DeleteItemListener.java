package com.tortavo.bims.activity;

import android.view.View;

/**
 * 删除选中条目并刷新列表
 */
class DeleteItemListener implements View.OnClickListener {
    final QuestionnaireLongClickListener holder;

	DeleteItemListener(QuestionnaireLongClickListener holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.dialog.dismiss();
		// selectedIndex must still be a valid index into itemMaps when the dialog button is
		// pressed.
		holder.owner.itemMaps.remove(holder.owner.selectedIndex);
		// The adapter is pointed at the list again before the refresh.
		holder.owner.questionAdapter.questionnaires = holder.owner.itemMaps;
		holder.owner.questionAdapter.notifyDataSetChanged();
	}
}
