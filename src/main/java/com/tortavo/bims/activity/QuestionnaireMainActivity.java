/*
 * Serves as the questionnaire menu, with two entries: joining a questionnaire and querying
 * questionnaires. Both entries first check the login, then open JoinQuestionnaireListActivity or
 * QuestionnaireQueryListActivity. Back, Search and the title-bar button all return to MainActivity
 * and finish this screen. initViews also resizes the background image to a size computed from the
 * drawable.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DensityUtil;

public class QuestionnaireMainActivity extends BaseActivity {

	private TextView titleView, joinIconView,  queryIconView;

	private Button leftButton;
	
	private ImageView backgroundView;
	
	/**
	 * Title and icon views come from the custom title bar that onCreate installs, so this must run
	 * after setFeatureInt.
	 */
	public void initViews() {
		this.titleView = (TextView) findViewById(R.id.tv_ct);
		this.titleView.setText(R.string.QuestionnaireSystem);
		this.leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		this.joinIconView = (TextView) this.findViewById(R.id.tv_joinQues_icon);
		joinIconView.setTypeface(DateUtils.loadIconTypeface(this));
		this.queryIconView = (TextView) this
				.findViewById(R.id.tv_questionnaireQueryIcon);
		queryIconView.setTypeface(DateUtils.loadIconTypeface(this));
		backgroundView = (ImageView) findViewById(R.id.iv_questionnaire_bg);
		// This cast requires the background image's parent to be a RelativeLayout. getScaledImageSize
		// returns width in wh[0] and height in wh[1], and both are applied directly.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
		int wh[] = DensityUtil.getScaledImageSize(this, this, R.drawable.questionnaire_bg);  
	    layoutParams.width = wh[0];  
	    layoutParams.height = wh[1];
	    backgroundView.setLayoutParams(layoutParams); 
	}

	public void joinQuestionnaire(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, JoinQuestionnaireListActivity.class);
			startActivity(intent);
		}
	}

	public void onClickLeft(View v) {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_CUSTOM_TITLE must be requested before setContentView, and the title bar layout
		// is set after it; only then do the title bar views exist for initViews.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_questionnaire_main);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		initViews();
	}

	/**
	 * Handles Back and Search alike and returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			finish();
			break;
		}
		return false;
	}

	/**
	 * Without a login it only shows a toast and stays on this screen.
	 */
	public void questionnaireQery(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, QuestionnaireQueryListActivity.class);
			startActivity(intent);
		}
	}

}
