/*
 * Shows the results of one questionnaire in an ExpandableListView through ResultChartAdapter, with
 * a title-bar button that switches between list and chart display. onCreate wires up the views and
 * the scroll listener, creates QuestionnaireHandler, then shows a progress dialog and starts
 * QuestionnaireLoadThread. Both the thread and the handler are given this activity.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.ResultChartAdapter;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;

public class QuestionnaireQueryActivity extends BaseActivity {

	ExpandableListView resultListView;

	private TextView titleView, explainView;

	private Button backButton;

	private Button chartSwitchButton;

	ArrayList groupList = new ArrayList();

	private ArrayList childList = new ArrayList();

	/**
	 * True while rows are shown as a list; clickRight flips it together with the adapter's chart
	 * flag.
	 */
	boolean isListView = true;

	ArrayList items = new ArrayList();

	String title;

	int chartMode;

	MeetingRoomDetailEntity resultEntity;

	ProgressDialog progressDialog;

	Handler handler;

	/**
	 * clickRight and onClickBackToTop use this without a null check, so it must be assigned before
	 * either is tapped.
	 */
	ResultChartAdapter resultAdapter;
	
	LinearLayout backToTopLayout;

	private void initScrollListener() {
		resultListView.setOnScrollListener(new QuestionnaireScrollListener(this));
	}

	public void initViews() {
		this.titleView = (TextView) findViewById(R.id.tv_ct);
		this.titleView.setText(R.string.questionnaireResult);
		this.backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));
		this.chartSwitchButton = (Button) findViewById(R.id.bt_icon);
		chartSwitchButton.setVisibility(View.VISIBLE);
		chartSwitchButton.setTypeface(DateUtils.loadIconTypeface(this));
		this.explainView = (TextView) findViewById(R.id.tv_explain);
		this.resultListView = (ExpandableListView) findViewById(R.id.lv_results);
		resultListView
				.setOnGroupClickListener(new QuestionnaireGroupClickListener(this));
		this.backToTopLayout = (LinearLayout) findViewById(R.id.ll_back2top);
	}

	/**
	 * In list mode a tap turns on chart display and sets the button label to barIcon. A second tap
	 * reverts to list display with the ChartIcon label. notifyDataSetChanged makes the rows redraw
	 * in the new mode.
	 */
	public void clickRight(View v) {
		if (isListView) {
			resultAdapter.setShowChart(true);
			resultAdapter.notifyDataSetChanged();
			isListView = false;
			chartSwitchButton.setText(this.getResources().getString(
					R.string.barIcon));
		} else {
			isListView = true;
			resultAdapter.setShowChart(false);
			resultAdapter.notifyDataSetChanged();
			chartSwitchButton.setText(this.getResources().getString(
					R.string.ChartIcon));
		}
	}

	public void onClickBackToTop(View view) {
		resultAdapter.notifyDataSetChanged();
		resultListView.setSelection(0);
	}

	public void onClickLeft(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quesionnaire_query_result);
		initViews();
		initScrollListener();
		// Created before the load thread starts, so it is ready when the thread starts.
		handler = new QuestionnaireHandler(this);
		// The final true makes this dialog cancelable, so the user can dismiss it while loading
		// continues.
		progressDialog = ProgressDialog
				.show(this, this.getResources().getString(R.string.information),
						this.getResources().getString(R.string.waitInfo), true,
						true);
		new QuestionnaireLoadThread(this).start();
	}

}
