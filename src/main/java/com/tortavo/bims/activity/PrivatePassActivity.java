/*
 * Sets up a private password from two grid entries and a verification code. onCreate installs the
 * custom title bar. initViews then creates the handler and binds the views with the submit button
 * disabled, and initMode picks normal or main-screen mode from the "isMain" extra. initListeners
 * attaches watchers to both grids and the code field. Helper listener, handler and thread classes
 * get this activity and share its package-private state, including the validity flags, timer,
 * countdown and result entities. submit checks the login and that both grids match before running
 * PrivatePassSubmitThread.
 */
package com.tortavo.bims.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.StatusEntity;
import com.tortavo.bims.gridpasswordview.GridPasswordView;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.view.DialogBuilder;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: 首次设置密码
 */
public class PrivatePassActivity extends BaseActivity {
	private TextView titleText;
	private Button leftButton;
	TextView getCodeText;
	TextView countdownText;
	private LinearLayout bottomLayout;
	TimerTask countdownTask;
	EditText captchaInput;
	Handler handler;
	GridPasswordView passwordGrid;
	GridPasswordView repeatPasswordGrid;
	Context context;
	Button submitButton;
	boolean passwordValid;
	boolean isMain; // 是否是主界面弹出
	boolean codeValid;
	boolean repeatPasswordValid;
	/**
	 * Created with the activity and cancelled in onDestroy; a cancelled Timer accepts no new
	 * tasks, so each instance serves one screen only.
	 */
	Timer timer = new Timer();
	ProgressDialog progressDialog;
	MeetingRoomDetailEntity codeResult;
	StatusEntity submitResult;
	int countdownSeconds = 60;
	LocalStore localStore;
	Map keyPair = null;
	byte[] privateKeyBytes = null;
	byte[] publicKeyBytes = null;

	private void initListeners() {
		repeatPasswordGrid.setOnPasswordChangedListener(new PrivatePassRepeatGridListener(this));
		repeatPasswordGrid.setOnTouchListener(new PrivatePassRepeatTouchListener(this));
		passwordGrid.setOnTouchListener(new PrivatePassPasswordTouchListener(this));
		passwordGrid.setOnPasswordChangedListener(new PrivatePassPasswordGridListener(this));
		captchaInput.addTextChangedListener(new PrivatePassCodeWatcher(this));
	}

	private void initViews() {
		// The handler is created first so it exists before any listener or thread started from
		// this screen can use it.
		handler = new PrivatePassHandler(this);

		// 提交按钮
		submitButton = (Button) findViewById(R.id.bt);
		// Submit starts half-transparent and disabled, and this class itself never enables it
		// again.
		submitButton.setAlpha((float) 0.5);
		submitButton.setEnabled(false);

		titleText = (TextView) findViewById(R.id.tv_ct);
		// The "isReset" extra only chooses the title text; the rest of the screen is the same for
		// a reset and a first setup.
		if (getIntent().getBooleanExtra("isReset", false)) {
			titleText.setText(R.string.resetpripass);
		} else {
			titleText.setText(R.string.firstsetpripass);
		}
		// 获取验证码
		getCodeText = (TextView) findViewById(R.id.getcode);
		getCodeText.setOnClickListener(new PrivatePassGetCodeListener(this));
		// 获取验证码后 倒计时时间
		countdownText = (TextView) findViewById(R.id.getcodeTime);
		// 手机验证码
		captchaInput = (EditText) findViewById(R.id.ed_yanzhen);
		captchaInput.clearFocus();
		// 用户输入密码
		passwordGrid = (GridPasswordView) findViewById(R.id.tv_grid_passwd);
		// 用户重复输入密码
		repeatPasswordGrid = (GridPasswordView) findViewById(R.id.tv_grid_passwd_repeat);
		// 返回键
		leftButton = (Button) findViewById(R.id.btn_ct_left);
		// 退出整个程序 按钮
		bottomLayout = (LinearLayout) findViewById(R.id.ll3);

		leftButton = (Button) findViewById(R.id.btn_ct_left);
		leftButton.setVisibility(View.VISIBLE);
	}

	private void initMode() {
		context = this;
		// In main-screen mode the back button becomes a text exit button and the bottom exit
		// layout shows; otherwise the button keeps the icon font and the layout is removed with
		// GONE. Both branches use views bound in initViews.
		if (getIntent().getBooleanExtra("isMain", false)) {
			leftButton.setText(getResources().getString(R.string.exit));
			leftButton.setTextSize(18);
			bottomLayout.setVisibility(View.VISIBLE);
			isMain = true;
		} else {
			leftButton.setTypeface(DateUtils.loadIconTypeface(this));
			bottomLayout.setVisibility(View.GONE);
		}
	}

	private void showExitDialog() {
		DialogBuilder builder = new DialogBuilder(PrivatePassActivity.this);
		builder.setTitle(getResources().getString(R.string.privatePasswdTag));
		builder.setCancelable(true);
		// The negative button continues setup, and the positive one, labelled cancel, goes to
		// PrivatePassExitListener.
		builder.setNegativeButton("继续设置", new PrivatePassDismissListener(this));
		builder.setPositiveButton("取消", new PrivatePassExitListener(this));
		builder.create().show();
	}

	public void onClickLeft(View view) {
		if (isMain) {
			showExitDialog();
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_CUSTOM_TITLE must be requested before setContentView and its layout set after
		// it, which fixes the order of these three calls.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_private_password);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		// initViews must come before initMode and initListeners, since both use views it binds.
		initViews();
		this.initMode();
		this.initListeners();
	}

	@Override
	protected void onDestroy() {
		// localStore is only set once a code request starts, so it may be null here.
		if (localStore != null) {
			localStore.close();
		}
		// A running code countdown stops with the screen.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When isMain is set, the back key opens the exit dialog and goes no further.
		if (isMain && keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void submit(View v) {
		if (!ApplicationVariable.getInstance().isLoggedIn()) {
			AppUtils.showShortToast(this, "请先开启网络!");
		} else {
			// Only the two grids are compared; two empty grids are equal and go on to submission.
			if (!passwordGrid.getPassWord().equals(repeatPasswordGrid.getPassWord())) {
				AppUtils.showShortToast(this, getString(R.string.newPasswordErrorInfo));
			} else  {
				// The dialog is not cancelable, so back cannot dismiss it.
				progressDialog = ProgressDialog.show(PrivatePassActivity.this,
						getString(R.string.information), getString(R.string.waitInfo_),
						true, false);
				new PrivatePassSubmitThread(this).start();
			}
		}
	}

}
