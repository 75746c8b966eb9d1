/*
 * Deletes a choice from the owning adapter's list when its delete icon is clicked, then redraws
 * the list.
 */
package com.tortavo.bims.adapter;

import android.view.View;

/**
 * 问题里面的 删除选项图标监听事件
 *
 */
class ChoiceDeleteListener implements View.OnClickListener {

	final QuestionChoiceAdapter adapter;
	ChoiceDeleteListener(QuestionChoiceAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
    public void onClick(View v) {
    	// The tag must hold the row position as digits; a null or non-numeric tag throws here.
    	int index=Integer.valueOf(v.getTag().toString());
    	adapter.items.remove(index);
    	adapter.notifyDataSetChanged();
    }
}
