/*
 * Lists the questionnaires available for querying and filters them live by title as the user types
 * in a search box. onCreate builds the views, binds ResultAdapter to allQuestionnaires, creates
 * QuestionnaireListHandler, and starts QuestionnaireQueryListLoadThread behind a cancelable
 * progress dialog. SearchTextWatcher is given this activity, and filterQuestionnaires swaps the
 * adapter's item list and toggles the empty and data layouts. Back and Search return to
 * QuestionnaireMainActivity.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.ResultAdapter;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class QuestionnaireQueryListActivity extends BaseActivity {

	ListView questionnaireListView;

	private TextView titleView;

	private EditText searchEditText;

	LinearLayout noDataLayout, dataLayout;

	ResultAdapter questionnaireAdapter;

	String deviceId;

	/**
	 * Full unfiltered list; the adapter starts on this same list, and an empty search puts it
	 * back.
	 */
	ArrayList allQuestionnaires = new ArrayList();

	private Button backButton;

	MeetingRoomDetailEntity questionnaireEntity;

	ArrayList results = new ArrayList();

	ProgressDialog progressDialog;

	Handler handler;

	// Shows only the questionnaires whose title contains the text; empty text shows all.
	final void filterQuestionnaires(String s) {
		ArrayList filterlist = new ArrayList();
		if (!TextUtils.isEmpty(s)) {
			filterlist.clear();
			ApplyEntity questionnaire;
			String title;
			for (Iterator iterator = allQuestionnaires.iterator(); iterator.hasNext();) {
				questionnaire = (ApplyEntity) iterator.next();
				title = questionnaire.getTitle();
				// Uses a case-sensitive substring match, and entries with blank titles are
				// skipped. For example, "survey" matches "Team survey" but not "Survey".
				if (!AppUtils.isBlank(title)
						&& title.indexOf(s.toString()) != -1)
					filterlist.add(questionnaire);
			}

		} else {
			filterlist = allQuestionnaires;
		}
		// The adapter's items field is replaced directly; the notifyDataSetChanged call below is
		// what makes the list redraw.
		questionnaireAdapter.items = filterlist;
		// An empty result, including an empty search over an empty list, shows the no-data layout
		// instead of the list.
		if (filterlist.size() <= 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.VISIBLE);
		}
		questionnaireAdapter.notifyDataSetChanged();
	}

	public void initViews() {
		this.titleView = (TextView) findViewById(R.id.tv_ct);
		this.titleView.setText(R.string.questionnaireList);

		this.noDataLayout = (LinearLayout) this.findViewById(R.id.ll_no_data);
		this.dataLayout = (LinearLayout) this.findViewById(R.id.ll_have_datas);
		this.searchEditText = (EditText) this.findViewById(R.id.tv_search_bar);
		searchEditText.setTypeface(DateUtils.loadIconTypeface(this));
		searchEditText.setHint(getString(R.string.searchIcon) + " "
				+ getString(R.string.search_bar));

		this.backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
	}

	public void onClickLeft(View v) {
		startActivity(new Intent(this, QuestionnaireMainActivity.class));
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Keeps the soft keyboard hidden on entry, even though the search box is on screen.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_questionnaire_list);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		// initViews adds the search watcher before the adapter is created below, so a text change
		// that fires in between would meet a null adapter.
		initViews();		
		questionnaireListView = (ListView) findViewById(R.id.questionnaireList);
		questionnaireListView
				.setOnItemClickListener(new QuestionnaireQueryItemClickListener(this));
		questionnaireAdapter = new ResultAdapter(this, allQuestionnaires);
		questionnaireListView.setAdapter(questionnaireAdapter);
		// Handler and dialog are created before the load thread starts.
		handler = new QuestionnaireListHandler(this);
		progressDialog = ProgressDialog
				.show(this, this.getResources().getString(R.string.information),
						this.getResources().getString(R.string.waitInfo), true,
						true);
		new QuestionnaireQueryListLoadThread(this).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setClass(this, QuestionnaireMainActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

			break;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
