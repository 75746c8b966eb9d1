/*
 * Holds one choice row's label, edit box and delete icon; the owning adapter assigns these fields
 * after construction.
 */
package com.tortavo.bims.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ChoiceViewHolder {
	public TextView choiceName;
	public EditText choiceEdit;
	public ImageView deleteButton;
	final QuestionChoiceAdapter owner;
	
	public ChoiceViewHolder(QuestionChoiceAdapter questionChoiceAdapter) {
		this.owner=questionChoiceAdapter;
	}
}
