/*
 * Adjusts the visible question page when its question type changes. Single choice disables the min
 * and max count fields and shows the choice controls. Multiple choice enables the count fields and
 * shows the controls. The answer type disables the counts and hides the add icon and choice list.
 * All controls are looked up in the page at the pager's current index.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.tortavo.bims.R;

/**
 * 监听问题类型
 * 
 */
public class QuestionTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	
	final AddQuestionnaireQuestionActivity activity; 
	
	public QuestionTypeListener(AddQuestionnaireQuestionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Uses the pager's current page rather than the group's own page, so the changed group
		// must be on the visible page.
		int j = activity.viewPager.getCurrentItem();
		View view = (View) activity.pages.get(j);
		EditText minNum = (EditText) view.findViewById(R.id.addQuestionnaireMinChoiceNum);
		EditText maxNum = (EditText) view.findViewById(R.id.addQuestionnaireMaxChoiceNum);
		ImageView addChoice = (ImageView) view.findViewById(R.id.addChoice);
		ListView addListView = (ListView) view.findViewById(R.id.addChoiceListView);
		switch (checkedId) {
		case R.id.addQuestionnaireSingleRadioButton:
			minNum.setEnabled(false);
			maxNum.setEnabled(false);
			addChoice.setVisibility(View.VISIBLE);; 
			addListView.setVisibility(View.VISIBLE);
			break;
		case R.id.addQuestionnaireMulitRadioButton:
			minNum.setEnabled(true);
			maxNum.setEnabled(true);
			addChoice.setVisibility(View.VISIBLE); 
			addListView.setVisibility(View.VISIBLE);
			break;
		case R.id.addQuestionnaireAnswerleRadioButton:
			minNum.setEnabled(false);
			maxNum.setEnabled(false);
			// GONE also frees the icon's space, while INVISIBLE keeps the list's place in the
			// layout.
			addChoice.setVisibility(View.GONE); 
			addListView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}
