/*
 * Builds a question editor in a ViewPager whose first page is inflated from the addquestion
 * layout. listViews, choiceLists, choiceAdapters and pages are parallel lists, and index 0 of each
 * belongs to that first page. The add-question, question-type and add-choice listeners all receive
 * this activity.
 */
package com.tortavo.bims.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.MyViewPagerAdapter;
import com.tortavo.bims.adapter.QuestionChoiceAdapter;

import java.util.ArrayList;

public class AddQuestionnaireQuestionActivity extends SessionTimeoutActivity {
    ViewPager viewPager;
    MyViewPagerAdapter pagerAdapter;
    ArrayList pages = new ArrayList();
    ArrayList listViews;
    ArrayList choiceLists;
    ArrayList choiceAdapters;
    public ImageButton addQuestionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addquestionnaire_question);
        addQuestionButton = (ImageButton) findViewById(R.id.addQuestions);
        addQuestionButton.setOnClickListener(new AddQuestionListener(this));
        viewPager = (ViewPager) findViewById(R.id.addQuestionViewPager01);
        listViews = new ArrayList();
        choiceLists = new ArrayList();
        choiceAdapters = new ArrayList();
        View view = getLayoutInflater().inflate(R.layout.addquestion, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.addQuestionnaireGroup);
        radioGroup.setOnCheckedChangeListener(new QuestionTypeListener(this));
        ImageView addChoiceView = (ImageView) view.findViewById(R.id.addChoice);
        addChoiceView.setOnClickListener(new AddChoiceListener(this));
        ListView listView = (ListView) view.findViewById(R.id.addChoiceListView);
        listViews.add(listView);
        choiceLists.add(new ArrayList());
        // The adapter is built on the same list object stored at choiceLists index 0, so choices
        // added to that list appear once the adapter is notified.
        QuestionChoiceAdapter choiceAdapter = new QuestionChoiceAdapter(this, (ArrayList) choiceLists.get(0));
        ((ListView) listViews.get(0)).setAdapter(choiceAdapter);
        choiceAdapters.add(choiceAdapter);
        // The page is added before MyViewPagerAdapter is built from pages, so the adapter receives
        // a list that already holds this page.
        pages.add(view);
        pagerAdapter = new MyViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
    }
}
