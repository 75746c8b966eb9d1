/*
 * Refusal screen. The user types a reason into a box sized to a quarter of the screen height, and
 * submit starts one of three threads depending on ApplicationVariable's object type: 5, 6, or any
 * other type. The title also follows the object type. Back, search and the left button all finish
 * with a slide-right transition.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DensityUtil;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.EditTextWatcher;

public class VerifyRefuseActivity extends BaseActivity {

	ProgressDialog loadingDialog;
	StatusEntity refuseRecord;
	EditText reasonInput;
	Handler refreshHandler;
	private Button leftButton;
	private TextView titleText;
	
	/**
	 * Maps 2 to 4 and 3 to 5; every other index gives 0. For example, mapRefuseType(3) returns 5
	 * and mapRefuseType(1) returns 0.
	 */
	public int mapRefuseType(int index) {
		int refuseType = 0;
		switch (index) {
		case 2:
			refuseType = 4;
			break;
		case 3:
			refuseType = 5;
			break;
		}
		return refuseType;
	}
	
	public void onClickLeft(View view){
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_refuse);
		
		titleText = (TextView) findViewById(R.id.tv_ct);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		reasonInput = (EditText) findViewById(R.id.verifyRefuseReason);
		reasonInput.addTextChangedListener(new EditTextWatcher(this,reasonInput));
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) reasonInput
				.getLayoutParams();
		// The reason box gets a quarter of the screen height. For example, a 1920 px screen gives
		// a 480 px box.
		linearParams.height = DensityUtil.getScreenHeight(this) / 4;
		reasonInput.setLayoutParams(linearParams);
		
		switch (ApplicationVariable.getInstance().getVerifyObjectType()) {
		case 1:
			titleText.setText(getString(R.string.smsModelVerify));
			break;
		case 2:
			titleText.setText(getString(R.string.smsVerify));
			break;
		case 4:
			titleText.setText(getString(R.string.questionnaireVerify));
			break;
		case 5:
			titleText.setText(getString(R.string.meeting_room_verify));
			break;
		case 6:
			titleText.setText(getString(R.string.announceVerify));
			break;
		}
		
		refreshHandler = new VerifyRefuseHandler(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and search both finish with the slide-right transition. The method returns false
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		}
		return false;
	}

	public void submit(View view) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
			return;
		}
		// The non-cancelable dialog is shown before the thread starts. Type 5 uses the thread with
		// reason, type 6 the status thread, and any other type VerifyRefuseThread.
		loadingDialog = ProgressDialog.show(this,
				getString(R.string.information),
				getString(R.string.waitInfo), true, false);
		if (ApplicationVariable.getInstance().getVerifyObjectType() == 5) {
			new VerifyRefuseWithReasonThread(this).start();
		} else if (ApplicationVariable.getInstance().getVerifyObjectType() == 6) {
			new VerifyRefuseStatusThread(this).start();
		} else {
			new VerifyRefuseThread(this).start();
		}
	}
}
