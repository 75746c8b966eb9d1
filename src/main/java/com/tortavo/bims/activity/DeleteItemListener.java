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
		// selectedPosition must still be a valid index into dataList when the dialog button is
		// pressed.
		holder.owner.dataList.remove(holder.owner.selectedPosition);
		// The adapter is pointed at the list again before the refresh.
		holder.owner.adapter.list = holder.owner.dataList;
		holder.owner.adapter.notifyDataSetChanged();
	}
}
