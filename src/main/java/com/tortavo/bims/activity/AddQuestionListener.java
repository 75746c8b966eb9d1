/*
 * Adds a new question page to the questionnaire editor. It inflates the page layout and wires the
 * page's add-choice icon and question-type radio group. It then appends the page, its choice
 * ListView, an empty choice list and a fresh adapter to the activity's four parallel lists. Each
 * list is read back at pages.size() - 1 right after the page is added, so the appends must keep
 * this order for every list to hold the same index per page. The pager adapter is then refreshed
 * and moved to the new page.
 */
package com.tortavo.bims.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.QuestionChoiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 监听添加问题
 * 
 *
 */
public class AddQuestionListener implements android.view.View.OnClickListener {
    final AddQuestionnaireQuestionActivity activity;

    public AddQuestionListener(AddQuestionnaireQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cap of ten pages; once ten exist, a tap only shows the limit message.
        if (activity.pages.size() >= 10) {
            Toast.makeText(activity, activity.getString(R.string.questionNumLargeInfo), Toast.LENGTH_SHORT).show();
        } else { // 添加问题
            View addQuestionPage = activity.getLayoutInflater().inflate(R.layout.addquestion, null);
            // 监听添加选项
            ImageView addChoiceImageView = (ImageView) addQuestionPage.findViewById(R.id.addChoice);
            addChoiceImageView.setOnClickListener(new AddChoiceListener(activity));
            // 监听问题类型
            RadioGroup questionTypeRadioGroup = (RadioGroup) addQuestionPage
                    .findViewById(R.id.addQuestionnaireGroup);
            questionTypeRadioGroup.setOnCheckedChangeListener(new QuestionTypeListener(activity));
            // 将问题加入活动页面的pages与listViews集合中
            activity.pages.add(addQuestionPage);
            // Read back through the page just added, so index pages.size() - 1 is the new page,
            // for example 3 after adding the fourth.
            ListView questionListView = (ListView) ((View) activity.pages.get(activity.pages.size() - 1)).
                    findViewById(R.id.addChoiceListView);
            activity.listViews.add(questionListView);
            // 添加空的选项集合
            activity.choiceLists.add(new ArrayList<HashMap<String, Object>>());
            // 为问题的listView添加自定义adapter
            QuestionChoiceAdapter adapter = new QuestionChoiceAdapter(activity,
                    (ArrayList) activity.choiceLists.get(activity.pages.size() - 1));
            ((ListView) activity.listViews.get(activity.pages.size() - 1)).setAdapter(adapter);
            // After this append all four lists have the same size again, which AddChoiceListener
            // and QuestionTypeListener rely on when they index by the pager's current item.
            activity.choiceAdapters.add(adapter);
            // 提醒viewPager数据变化，并且跳转到对应新添加的页面
            activity.pagerAdapter.items = activity.pages;
            activity.pagerAdapter.notifyDataSetChanged();
            // Selecting the last index shows the new page, so later add-choice taps and type
            // changes apply to it.
            activity.viewPager.setCurrentItem(activity.pages.size() - 1);
        }
    }
}
