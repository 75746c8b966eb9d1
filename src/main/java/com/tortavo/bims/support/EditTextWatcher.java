/*
 * Adapts TextWatcher to a single EditText with empty callbacks, so a subclass overrides only the
 * callback it needs and reaches the field and its Context through protected fields.
 */
package com.tortavo.bims.support;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Base watcher for a single EditText; subclasses override afterTextChanged to copy the text where
 * they need it.
 */
public class EditTextWatcher implements TextWatcher {
	protected Context context;
	/**
	 * Kept so subclasses can read or change the watched field.
	 */
	protected EditText editText;

	public EditTextWatcher(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
