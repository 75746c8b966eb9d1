/*
 * Shows an editable list of answer choices, each a HashMap whose "name" entry fills an edit box
 * beside a letter label from the alphabet resource. Each row's delete icon is tagged with its
 * position; ChoiceDeleteListener removes that entry from items and calls notifyDataSetChanged,
 * after which every row is rebuilt with fresh positions.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.bims.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionChoiceAdapter extends BaseAdapter {
	 public Context context;
	 public ArrayList items;
	 public  LayoutInflater inflater;
	 /**
	  * Row i is labelled alphabet[i], so the list must not grow past the array's length.
	  */
	 private String[] alphabet;
	 /**
	  * Points at the holder of the most recently built row; each getView call replaces it.
	  */
	 public  ChoiceViewHolder holder;
	    
	 public QuestionChoiceAdapter (Context context,ArrayList items)
	 {
		 this.context=context;
		 this.items=items;
		 inflater=LayoutInflater.from(context);
		 alphabet=context.getResources().getStringArray(R.array.alphabet);
	 }

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		return items.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// a new row is inflated for every position, recycled views are not reused
		if (true)
		
		{
			holder=new ChoiceViewHolder(this);
			convertView=inflater.inflate(R.layout.addquestion_item, null);
			holder.choiceName=(TextView) convertView.findViewById(R.id.addChoiceNameTextView);
			holder.choiceEdit=(EditText) convertView.findViewById(R.id.addChoiceNameEditText);
			holder.deleteButton=(ImageView) convertView.findViewById(R.id.deleteChoiceButton);
			// Read back by ChoiceDeleteListener as the index to remove from items.
			holder.deleteButton.setTag(Integer.valueOf(position));
			holder.deleteButton.setOnClickListener(new ChoiceDeleteListener(this));
			holder.choiceEdit.addTextChangedListener(new ChoiceTextWatcher(this, holder, position));
			convertView.setTag(holder);
		
		}
		holder.choiceName.setText(alphabet[position]);
		
		// A null name leaves the freshly inflated box empty, since no recycled text can carry
		// over.
		if (((HashMap) items.get(position)).get("name")!=null){
			holder.choiceEdit.setText((CharSequence) ((HashMap) items.get(position)).get("name"));
		}
		
		return convertView;
	}
}
