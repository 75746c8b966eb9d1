/*
 * Text watcher for one choice row of QuestionChoiceAdapter that copies the edited text into the
 * "name" entry of that row's HashMap in adapter.items.
 */
package com.tortavo.bims.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashMap;

/**
 * 问题选项输入监听：把输入的选项内容写入该位置选项的"name"
 */
class ChoiceTextWatcher implements TextWatcher {
	final QuestionChoiceAdapter adapter;
	private ChoiceViewHolder holder;
	/**
	 * Fixed at construction; a recycled row that keeps this watcher would write to the old
	 * position.
	 */
	private int position;

	ChoiceTextWatcher(QuestionChoiceAdapter adapter, ChoiceViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void afterTextChanged(Editable s) {
		((HashMap) adapter.items.get(position)).put("name", holder.choiceEdit.getText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
