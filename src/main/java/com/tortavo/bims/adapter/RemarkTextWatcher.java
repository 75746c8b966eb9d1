package com.tortavo.bims.adapter;

import android.text.Editable;

import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.EditTextWatcher;

/**
 * Writes remark text into the detail item indexed by the remark layout's tag, not the remark
 * field's tag.
 */
class RemarkTextWatcher extends EditTextWatcher {
    final JoinQuestionnaireAdapter adapter;
	private OptionViewHolder holder;

	public RemarkTextWatcher(JoinQuestionnaireAdapter adapter, OptionViewHolder holder) {
		super(adapter.context, holder.remarkEdit);
		this.adapter=adapter;
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The remarkLayout tag must parse as an integer within detailItems range.
		String text = holder.remarkEdit.getText().toString();
		//设置回答内容
		adapter.detailItems.get(Integer.parseInt(holder.remarkLayout.getTag().toString())).setFeedbackDetail(text);
		DebugLog.logDebug(adapter.detailItems.get(Integer.parseInt(holder.remarkLayout.getTag().toString())).getFeedbackDetail() + "===========00000");
	}

}
