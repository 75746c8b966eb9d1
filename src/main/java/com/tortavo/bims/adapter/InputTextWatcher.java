/*
 * Copies a row's fill-in text into the detail item whose index is the contentEdit tag on every
 * change, then passes the change on to EditTextWatcher.
 */
package com.tortavo.bims.adapter;

import android.text.Editable;

import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.support.EditTextWatcher;

class InputTextWatcher extends EditTextWatcher {
	final JoinQuestionnaireAdapter adapter;
	private OptionViewHolder holder;

	public InputTextWatcher(JoinQuestionnaireAdapter adapter, OptionViewHolder holder) {
		super(adapter.context, holder.contentEdit);
		this.adapter=adapter;
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = holder.contentEdit.getText() + "";
		//设置回答内容
		adapter.detailItems.get(Integer.parseInt(holder.contentEdit.getTag().toString())).setFeedbackDetail(text);
		DebugLog.logDebug(adapter.detailItems.get(Integer.parseInt(holder.contentEdit.getTag().toString())).getFeedbackDetail() + "===========1111");
		super.afterTextChanged(s);
	}

}
