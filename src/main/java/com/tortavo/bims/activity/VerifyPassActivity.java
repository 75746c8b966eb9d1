/*
 * Approval screen for a pending item. onCreate sets the title from ApplicationVariable's object
 * type and starts VerifierLoadThread behind a cancelable dialog to fill the verifier list. onClick
 * and the checkbox show or hide that list, and the list and checkbox listeners receive this
 * activity. clickRight submits only once verifierChosen is true and verifierId is not the
 * creator's id. It then starts the approve thread for type 6 and the submit thread for any other
 * type.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.VerifyAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.KeyValueEntity;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyPassActivity extends BaseActivity {
	Handler refreshHandler;
	TextView checkerText;
	CheckBox checkerCheck;
	ProgressDialog loadingDialog;
	MeetingRoomDetailEntity verifyRecord;
	RelativeLayout personLayout;
	List<KeyValueEntity> personItems = new ArrayList();
	ListView personList;
	VerifyAdapter personAdapter;
	private int selectedIndex = 0;
	/**
	 * true means the verifier list is hidden; onClick assumes this starting state.
	 */
	private boolean layoutHidden = true;
	private TextView rightButton;
	StatusEntity verifyResult;
	String verifierId;
	private TextView titleText;
	private Button leftButton;
	boolean verifierChosen = false;
	
	public void initViews(){
		titleText = (TextView) findViewById(R.id.tv_ct);
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(this));
		rightButton = (Button) findViewById(R.id.bt_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("提交");
		personList = (ListView) findViewById(R.id.lv_person);
		personLayout = (RelativeLayout) findViewById(R.id.rl_person);
	}
	
	/**
	 * 通过不同类型的审核请求不同的接口
	 * @param view
	 */
	public void clickRight(View view){
		// Nothing happens until a verifier has been chosen, which sets verifierChosen.
		if(verifierChosen){
				// verifierId must hold a decimal integer string here, or Integer.valueOf throws.
				// The verifier may not be the same user as the creator.
				if(Integer.valueOf(verifierId).intValue() != ApplicationVariable.getInstance().getVerifyCreatorId()){
					if(!ApplicationVariable.getInstance().isLoggedIn()){
						AppUtils.showShortToast(this, "请先开启网络!");
						return;
					}
					// Non-cancelable, so the user waits until the started thread's result arrives.
					loadingDialog = ProgressDialog.show(this,
							getString(R.string.information),
							getString(R.string.waitInfo), true, false);
					if(ApplicationVariable.getInstance().getVerifyObjectType() == 6){
						new VerifyPassApproveThread(this).start();
					}else{
						new VerifyPassSubmitThread(this).start();
					}
				}else{
					AppUtils.showShortToast(this,
							getString(R.string.verifyerEqualCreator));
				}
		}
	}
	
	/**
	 * 弹出审核人列表
	 * @param view
	 */
	public void onClick(View view){
		// Toggles the verifier list and keeps checkerCheck in step with it. setChecked fires
		// VerifierCheckedListener whenever the checked state changes.
		if(layoutHidden){
			personLayout.setVisibility(View.VISIBLE);
			checkerCheck.setChecked(true);
			layoutHidden = false;
		}else{
			personLayout.setVisibility(View.GONE);
			checkerCheck.setChecked(false);
			layoutHidden = true;
		}
	}
	
	public void onClickLeft(View view){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_pass);
		initViews();
		
		refreshHandler = new VerifyPassHandler(this);
		checkerText = (TextView) findViewById(R.id.verifyPassChecker);
		checkerCheck = (CheckBox) findViewById(R.id.verifyPassCheckerCheck);
		// Types 1, 2, 4 and 6 each set a title; any other type leaves the layout's title text
		// unchanged.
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
		case 6:
			titleText.setText(getString(R.string.announceVerify));
			break;
		}
		personList.setOnItemClickListener(new VerifierItemClickListener(this));
		checkerCheck.setOnCheckedChangeListener(new VerifierCheckedListener(this));
		loadingDialog = ProgressDialog.show(this,
				getString(R.string.information),
				getString(R.string.waitInfo), true, true);
		new VerifierLoadThread(this).start();
	}
}
