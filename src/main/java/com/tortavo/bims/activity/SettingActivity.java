/*
 * A settings menu that routes taps to the profile, login password, private password, about and
 * logout screens. Which private-password screen opens, and whether the reset row is shown, both
 * follow the current user's isActive() flag. That flag is read at tap time and again in every
 * onResume(). Logout starts UserExitActivity for a result. A reply with result code 110 deletes
 * the stored user entry, clears the session values in ApplicationVariable, opens MainActivity and
 * exits the app.
 */
package com.tortavo.bims.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.AppManager;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.view.DialogBuilder;

public class SettingActivity extends BaseActivity {
	private TextView titleView;
	private Button backButton;
	/**
	 * Request code for the logout screen; onActivityResult() checks only for result code 110, not
	 * this value.
	 */
	private int exitRequestCode = 99;
	private Intent targetIntent;
	private RelativeLayout resetLayout; // 重置密码按钮的布局
	private TextView privateStatusView; // 隐私密码状态描述

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.activity_setting);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.common_titlebar);
		this.initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_ct);
		titleView.setText(R.string.set);
		backButton = (Button) findViewById(R.id.btn_ct_left);
		backButton.setTypeface(DateUtils.loadIconTypeface(this));
		resetLayout = (RelativeLayout) findViewById(R.id.rl_reset);
		privateStatusView = (TextView) findViewById(R.id.tv_private);
	}

	public void onClickLeft(View v) {
		finish();
	}

	/**
	 * 跳转到不同的界面
	 * 
	 * @param v
	 */
	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.rl_personal:// 个人资料设置
			targetIntent = new Intent(this, UserInfoSettingActivity.class);
			this.startActivity(targetIntent);
			break;
		case R.id.rl_changePasswd:// 登录密码修改
			targetIntent = new Intent(this, SetNewPasswordActivity.class);
			this.startActivity(targetIntent);
			break;
		case R.id.rl_private:// 隐私密码修改/隐私密码首次设置
			targetIntent = new Intent();
			// An active user already has a private password and goes to ChangePriPassActivity;
			// otherwise a fresh intent opens PrivatePassActivity for the first-time setup.
			if (true == ApplicationVariable.getInstance().getCurrentUser().isActive()) {// 表明用户存在隐私密码
				targetIntent.setClass(this, ChangePriPassActivity.class);
			} else {
				targetIntent = new Intent(this, PrivatePassActivity.class);
			}
			this.startActivity(targetIntent);
			break;
		case R.id.rl_reset:
			DialogBuilder dialog = new DialogBuilder(this);
			dialog.setTitle("隐私密码一旦重置成功，您将无法查询到历史工资信息！");
			// The confirm action sits on the negative button and cancel on the positive one, so
			// ResetPasswordClickListener runs when "确认" is tapped.
			dialog.setNegativeButton("确认", new ResetPasswordClickListener(this));
			dialog.setPositiveButton("取消", new DismissDialogClickListener(this));
			dialog.create().show();
			break;
		case R.id.rl_about:// 关于
			targetIntent = new Intent(this, AboutActivity.class);
			this.startActivity(targetIntent);
			break;
		case R.id.tv_exitAccount: // 退出账户
			targetIntent = new Intent(this, UserExitActivity.class);
			this.startActivityForResult(targetIntent, exitRequestCode);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 110) {
			Intent mainIntent = new Intent(SettingActivity.this, MainActivity.class);
			// With a blank user code, nothing is deleted and the method just returns.
			if (!AppUtils.isBlank(ApplicationVariable.getInstance()
					.getUserCode())) {
				LocalStore localStore = new LocalStoreImpl(
						SettingActivity.this);
				boolean result = localStore
						.delete(ApplicationVariable.getInstance()
								.getUserCode());
				// Session values are cleared only when the store delete succeeds; on failure a
				// toast is shown and the user stays on this screen. The store is closed on both
				// paths.
				if (result) {
					ApplicationVariable.getInstance().setUserCode("");
					ApplicationVariable.getInstance().setDepartmentName("");
					ApplicationVariable.getInstance().setMenuFlags("");
					ApplicationVariable.getInstance().setVerifiedQuestionnaires(null);
					startActivity(mainIntent);
					finish();
					AppManager.exitApp();
				} else {
					AppUtils.showIconToast(SettingActivity.this, "退出失败", false);
				}
				localStore.close();
			}
			return;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 当隐私密码是"未设置"的状态的时候，将确认按钮所在布局隐藏（non-Javadoc）
	 * 
	 * @see com.tortavo.bims.activity.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		// Runs every time this screen returns, so the reset row and status text follow a private
		// password set or changed on another screen; the row stays hidden while none is set.
		if (true == ApplicationVariable.getInstance().getCurrentUser().isActive()) {
			resetLayout.setVisibility(View.VISIBLE);
			privateStatusView.setText(getResources().getString(
					R.string.changePriPass));
		} else {
			resetLayout.setVisibility(View.GONE);
			privateStatusView.setText(getResources().getString(
					R.string.firstsetpripass));
		}
		super.onResume();
	}

}
