/*
 * Handles taps on a question page's add-choice icon by appending an empty choice map to that
 * page's choice list and refreshing its adapter, and refuses with a toast once the list holds five
 * entries. The page is found through the view pager's current item, so choiceLists and
 * choiceAdapters must keep the same indexes as the pager pages.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.QuestionChoiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 监听选项数量不能超过5个
 */
public class AddChoiceListener implements android.view.View.OnClickListener {
	
	final AddQuestionnaireQuestionActivity activity;
	
	
	public AddChoiceListener(AddQuestionnaireQuestionActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// Index of the visible page; with three pages and the second one shown, j is 1 and only
		// choice list 1 grows.
		int j = activity.viewPager.getCurrentItem();
		if (((ArrayList) activity.choiceLists.get(j)).size()>= 5) { //已达5个，不能添加
			Toast.makeText(activity, activity.getString(R.string.choiceNumLargeInfo), Toast.LENGTH_SHORT).show();
		} else { // 添加选项
			HashMap<String, Object> item = new HashMap<>();
			((ArrayList) activity.choiceLists.get(j)).add(item);
			((QuestionChoiceAdapter) activity.choiceAdapters.get(j)).items = (ArrayList) activity.choiceLists.get(j);
			((QuestionChoiceAdapter) activity.choiceAdapters.get(j)).notifyDataSetChanged();
		}
	}
	

}
