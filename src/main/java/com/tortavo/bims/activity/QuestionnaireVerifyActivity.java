/*
 * Shows one questionnaire's details for review and offers pass and refuse actions. onCreate binds
 * twelve detail text views, creates QuestionnaireVerifyHandler, and starts
 * QuestionnaireVerifyLoadThread behind a cancelable progress dialog. questionnaire stays null
 * until it is assigned, and verifyPass does nothing while it is null. A pass on status 3 starts
 * QuestionnaireVerifyThread, while status 2 and refuse open separate screens.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.ApplyEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

public class QuestionnaireVerifyActivity extends BaseActivity {

	private TextView titleBarView;

	/**
	 * Package-visible detail fields, bound in onCreate after initViews.
	 */
	TextView idView, typeView, titleView,
				needVerifyCodeView, createrView, createDateView,
				firstCheckerView, secondCheckerView, startDateView, 
				endDateView, statusView, remarkView;
	
	private Button leftButton;
	
	/**
	 * Null until set; verifyPass checks for null and does nothing while it is unset.
	 */
	ApplyEntity questionnaire;
	
	ProgressDialog progressDialog;
	
	MeetingRoomDetailEntity detailEntity;
	
	Handler handler;
	
	StatusEntity checkEntity;
	
	/**
	 * Sets only the title bar; onCreate binds the detail fields after this call.
	 */
	public void initViews() {
		titleBarView = (TextView) findViewById(R.id.tv_ct);
		titleBarView.setText(R.string.questionnaireVerify);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
	}

	public void onClickLeft(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire_verify);
		initViews();
		idView = (TextView)findViewById(R.id.verifyQuestionnaireId);
		titleView = (TextView)findViewById(R.id.verifyQuestionnaireTitle);
		typeView = (TextView)findViewById(R.id.verifyQuestionnaireType);
		needVerifyCodeView = (TextView)findViewById(R.id.verifyQuestionnaireNeedVerifyCode);
		createrView = (TextView)findViewById(R.id.verifyQuestionnaireCreater);
		createDateView = (TextView)findViewById(R.id.verifyQuestionnaireCreateDate);
		firstCheckerView = (TextView)findViewById(R.id.verifyQuestionnaireFirstChecker);
		secondCheckerView = (TextView)findViewById(R.id.verifyQuestionnaireSecondChecker);
		startDateView = (TextView)findViewById(R.id.verifyQuestionnaireStartDate);
		endDateView = (TextView)findViewById(R.id.verifyQuestionnaireEndDate);
		statusView = (TextView)findViewById(R.id.verifyQuestionnaireStatus);
		remarkView = (TextView)findViewById(R.id.verifyQuestionnaireRemark);
		// Both the handler and the progress dialog exist before the load thread starts.
		handler = new QuestionnaireVerifyHandler(this);
		progressDialog = ProgressDialog.show(this,
				this.getResources().getString(R.string.information),
				this.getResources().getString(R.string.waitInfo), true,
				true);
		new QuestionnaireVerifyLoadThread(this).start();
	}

	/**
	 * Needs a login, and does nothing before the questionnaire has loaded. Status 2 opens
	 * VerifyPassActivity. Status 3 shows a progress dialog and runs QuestionnaireVerifyThread. Any
	 * other status does nothing.
	 */
	public void verifyPass(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else if (questionnaire != null) {
			switch  (questionnaire.getStatus()) {
				case 2:
					Intent intent = new Intent();
					intent.setClass(this, VerifyPassActivity.class);
					startActivity(intent);
					break;
				// The dialog is reassigned here, replacing the load dialog reference before
				// QuestionnaireVerifyThread starts.
				case 3:
					progressDialog = ProgressDialog
							.show(this, this.getResources().getString(R.string.information),
									this.getResources().getString(R.string.waitInfo), true,
									true);
					new QuestionnaireVerifyThread(this).start();
					break;
			}
		}
	}

	/**
	 * Checks only the login, not questionnaire, so the refuse screen can open before details load.
	 */
	public void verifyRefuse(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(QuestionnaireVerifyActivity.this, "请先开启网络!");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, VerifyRefuseActivity.class);
			startActivity(intent);
		}
	}
	
}
