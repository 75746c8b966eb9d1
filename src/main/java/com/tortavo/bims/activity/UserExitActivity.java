/*
 * Confirmation screen that reports the user's choice only through its result code.
 */
package com.tortavo.bims.activity;

import android.os.Bundle;
import android.view.View;

import com.tortavo.bims.R;

/**
 * 退出账户确认：确认返回结果码110（SettingActivity据此删除本地用户并回到主界面），取消直接关闭
 */
public class UserExitActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_exit);
	}

	/** android:onClick of btn_exit_sure */
	public void sure(View v) {
		// The code must be set before finish; cancel sets none, so the caller gets
		// RESULT_CANCELED.
		setResult(110);
		finish();
	}

	/** android:onClick of btn_exit_cancel */
	public void cancel(View v) {
		finish();
	}
}
